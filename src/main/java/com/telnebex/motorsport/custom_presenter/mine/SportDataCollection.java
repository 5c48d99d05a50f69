/*
 * Groups three view and presenter pairs for sports data. Presenter loads a summary bean.
 * dPresenter loads paged exercise history and the grade list. tPresenter reads and sets the user's
 * exercise target. Each presenter is typed to its own view interface, so the mView of each one
 * exposes only that view's callbacks. Requests that return data go through DefaultTransformer,
 * which unwraps the bean. setTargetr keeps HttpResult so that status and message reach setSuccess.
 * Methods that take parameters clear the inherited map first, because each presenter reuses one
 * map for every request.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.MineSportDateBean;
import com.telnebex.motorsport.bean.mine.MineTargetBean;
import com.telnebex.motorsport.bean.mine.SportGradeBean;
import com.telnebex.motorsport.bean.mine.SportHistoryDataBean;

import java.util.List;

public interface SportDataCollection {

    /**
     * Used only by Presenter, for the sports summary screen.
     */
    interface View extends BaseView {
        void getSportData(MineSportDateBean bean);
    }

    /**
     * Used only by dPresenter. It receives the history page and the grade list.
     */
    interface dView extends BaseView {
        void getHistoryDate(SportHistoryDataBean bean);
        void getMyGrade(List<SportGradeBean> data);
    }

    /**
     * Used only by tPresenter. It receives the current target and the result of saving a new one.
     */
    interface tView extends BaseView {
        void getMineTarget(MineTargetBean bean);
        void setSuccess(int status, String msg);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * Takes no parameters and does not touch map. The summary arrives already unwrapped into a
         * MineSportDateBean.
         */
        public void myMotion() {
            ServiceFactory.createService(FactoryInters.class).myMotion()
                    .compose(new DefaultTransformer<MineSportDateBean>())
                    .subscribe(new RxSubscriber<MineSportDateBean>(mView) {
                        @Override
                        public void onNext(MineSportDateBean value) {
                            mView.getSportData(value);
                        }
                    });
        }
    }

    class dPresenter extends BasePresenter<dView> {
        /**
         * The first argument is named id but is sent under the key "type". The dates are passed as
         * given, so their format must match what the server parses. For example, motionHistory(2,
         * start, end, 1) sends type=2 and page=1.
         */
        public void motionHistory(int id,String start_date,String end_date,int page) {
            // Clears the shared map so that a "type" key from mineGrade is replaced rather than
            // merged with older entries.
            map.clear();
            map.put("type",id);
            map.put("start_date",start_date);
            map.put("end_date",end_date);
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class).motionHistory(map)
                    .compose(new DefaultTransformer<SportHistoryDataBean>())
                    .subscribe(new RxSubscriber<SportHistoryDataBean>(mView) {
                        @Override
                        public void onNext(SportHistoryDataBean value) {
                            mView.getHistoryDate(value);
                        }
                    });
        }

        /**
         * Sends only the "type" key to grade and delivers the unwrapped List<SportGradeBean> to
         * getMyGrade.
         */
        public void mineGrade(int type) {
            map.clear();
            map.put("type",type);
            ServiceFactory.createService(FactoryInters.class).grade(map)
                    .compose(new DefaultTransformer<List<SportGradeBean>>())
                    .subscribe(new RxSubscriber<List<SportGradeBean>>(mView) {
                        @Override
                        public void onNext(List<SportGradeBean> data) {
                            mView.getMyGrade(data);
                        }
                    });
        }
    }

    class tPresenter extends BasePresenter<tView> {
        /**
         * Takes no parameters. The current target is read and delivered as a MineTargetBean.
         */
        public void myTarget() {
            ServiceFactory.createService(FactoryInters.class).myTarget()
                    .compose(new DefaultTransformer<MineTargetBean>())
                    .subscribe(new RxSubscriber<MineTargetBean>(mView) {
                        @Override
                        public void onNext(MineTargetBean value) {
                            mView.getMineTarget(value);
                        }
                    });
        }

        /**
         * Sends two ints, days and motion_time, without checking them. Zero or negative values go
         * to the server as they are.
         */
        public void setTargetr(int days,int motion_time) {
            map.clear();
            map.put("days",days);
            map.put("motion_time",motion_time);
            ServiceFactory.createService(FactoryInters.class).setTargetr(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            // The callback gets the HttpResult status and message, not a refreshed
                            // target. The view would have to call myTarget again to see the saved
                            // values.
                            mView.setSuccess(value.getStatus(),value.getMessage());
                        }
                    });
        }
    }
}
