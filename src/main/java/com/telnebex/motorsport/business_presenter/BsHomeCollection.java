/*
 * Pairs a view contract with a presenter that loads what the home screen needs: the staff member's
 * profile, the home summary, a page of the course timetable for a date, and the app version. Each
 * method makes its own request and answers through its own view callback, so they can run in any
 * order and their replies can arrive in any order. Only the timetable call uses the shared
 * inherited map; the version check goes through FactoryInters rather than BsFactoryInters.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.bussiness.BsHomeDateBean;
import com.telnebex.motorsport.bean.bussiness.BsUserInfoBean;
import com.telnebex.motorsport.bean.bussiness.TimeTableBean;

import java.util.List;

/**
 * <pre>
 *  Name : BsHomeCollection
 *  Description : 商业版 = 首页 + 课表 + 个人信息 + 版本信息
 * </pre>
 */

public interface BsHomeCollection {

    interface View extends BaseView {
        void getUserData(BsUserInfoBean data);

        void getHomeData(BsHomeDateBean data);

        void getTimeTable(List<TimeTableBean> list);

        void getVerSion(int status, String message, String data);
    }

    class Presenter extends BasePresenter<View> {


        /**
         * No parameters are sent, so the shared map is neither cleared nor used here.
         */
        public void userInfo() {
            ServiceFactory.createService(BsFactoryInters.class).staff_info()
                    .compose(new DefaultTransformer<BsUserInfoBean>())
                    .subscribe(new RxSubscriber<BsUserInfoBean>(mView) {
                        @Override
                        public void onNext(BsUserInfoBean bean) {
                            Presenter.this.mView.getUserData(bean);
                        }
                    });
        }

        /**
         * Like userInfo, this takes no request body and leaves the shared map as it is.
         */
        public void index() {
            ServiceFactory.createService(BsFactoryInters.class).index()
                    .compose(new DefaultTransformer<BsHomeDateBean>())
                    .subscribe(new RxSubscriber<BsHomeDateBean>(mView) {

                        @Override
                        public void onNext(BsHomeDateBean bsUserInfoBean) {
                            Presenter.this.mView.getHomeData(bsUserInfoBean);
                        }
                    });
        }

        /**
         * The map is cleared first so that keys from any earlier call do not travel with date and
         * page.
         */
        public void myCourseSchedule(String date, int page) {
            map.clear();
            map.put("date", date);
            map.put("page", page);
            ServiceFactory.createService(BsFactoryInters.class).my_course_schedule(map)
                    .compose(new DefaultTransformer<List<TimeTableBean>>())
                    .subscribe(new RxSubscriber<List<TimeTableBean>>(mView) {
                        @Override
                        public void onNext(List<TimeTableBean> list) {
                            Presenter.this.mView.getTimeTable(list);
                        }
                    });
        }

        /**
         * The version request returns a raw HttpResult rather than a typed bean, so it uses
         * SchedulerTransformer and the presenter unpacks the fields itself.
         */
        public void appVersion() {
            ServiceFactory.createService(FactoryInters.class).app_version()
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult version) {
                            // toString is called straight on the reply's data, so this line
                            // expects the reply to carry data and gives the view that object's
                            // text form.
                            Presenter.this.mView.getVerSion(version.getStatus(), version.getMessage(), version.getData().toString());
                        }
                    });
        }

    }
}
