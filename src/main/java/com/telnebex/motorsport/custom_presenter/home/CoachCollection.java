/*
 * Fetches coach data over the network and passes each result back to a view. Presenter loads the
 * staff list for one store. dPresenter loads one staff member's details and sends collect and
 * cancel-collect requests, and both of those report through onCollect. Each request method refills
 * the inherited map, builds the FactoryInters service, subscribes with an RxSubscriber bound to
 * mView, and calls the view from onNext.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.CoachInfoBean;
import com.telnebex.motorsport.bean.home.CoachListBean;

import java.util.List;

public interface CoachCollection {

    /**
     * View receives the staff list that Presenter.staffList loads for one store.
     */
    interface View extends BaseView {
        void getList(List<CoachListBean> resultList);
    }

    class Presenter extends BasePresenter<View> {

        public void staffList(int store_id) {
            // Every request method reuses the same inherited map, so it is cleared first;
            // otherwise keys left from an earlier call would be sent again.
            map.clear();
            map.put("store_id", store_id);

            ServiceFactory.createService(FactoryInters.class)
                    .staffList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<CoachListBean>>(mView) {
                        @Override
                        public void onNext(List<CoachListBean> o) {
                            mView.getList(o);
                        }

                    });
        }
    }

    /**
     * dView serves a single coach. Details arrive through getCoachInfo, and both collecting and
     * cancelling report the server status and message through onCollect.
     */
    interface dView extends BaseView {
        void getCoachInfo(CoachInfoBean info);
        void onCollect(int code, String coachMsg);
    }

    class dPresenter extends BasePresenter<dView> {

        public void staffInfo(String staff_id, int store_id) {
            map.clear();
            map.put("staff_id", staff_id);
            map.put("store_id", store_id);

            ServiceFactory.createService(FactoryInters.class)
                    .staffInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<CoachInfoBean>(mView) {
                        @Override
                        public void onNext(CoachInfoBean o) {
                            mView.getCoachInfo(o);
                        }

                    });
        }

        /**
         * Sends coach_id to coach_collect. SchedulerTransformer keeps the HttpResult wrapper, so
         * its status code and message reach the view as received.
         */
        public void coachCollect(int coach_id) {
            map.clear();
            map.put("coach_id", coach_id);

            ServiceFactory.createService(FactoryInters.class)
                    .coach_collect(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult data) {
                            mView.onCollect(data.getStatus(), data.getMessage());
                        }

                    });
        }

        /**
         * source_id is sent under the key "id", together with type. The result goes to the same
         * onCollect as coachCollect, so that callback alone does not say which of the two requests
         * answered.
         */
        public void cancelSuccess(int type, int source_id) {
            map.clear();
            map.put("type", type);
            map.put("id", source_id);

            ServiceFactory.createService(FactoryInters.class)
                    .cancelCollect(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult data) {
                            mView.onCollect(data.getStatus(), data.getMessage());
                        }

                    });
        }
    }
}
