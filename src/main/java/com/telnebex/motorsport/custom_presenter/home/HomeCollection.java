package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.HomeBean;
import com.telnebex.motorsport.bean.home.HomeSystemMsgBean;
import com.telnebex.motorsport.bean.home.NearbyStoreBean;
import com.telnebex.motorsport.bean.mine.PlanResultBean;

import java.util.List;

/**
 * Backs a home screen with six independent requests: nearby stores, home data, plan collection
 * results, a remind call, the message index for a type, and the app version. Each method builds
 * the FactoryInters service and subscribes with an RxSubscriber bound to mView. Only staffInfo
 * uses the inherited map, and only appVersion keeps the HttpResult wrapper through
 * SchedulerTransformer. Every request except remind delivers its result through its own view
 * callback.
 */
public interface HomeCollection {

    interface View extends BaseView {
        void getNearbyStoreList(List<NearbyStoreBean> resultList);

        void getHomeData(HomeBean home);

        void getPlanData(PlanResultBean data);

        /**
         * type is the value the request was made with, handed back so results for different
         * message types can be told apart.
         */
        void getMessageList(HomeSystemMsgBean bean, int type);

        /**
         * data is the response payload in its toString form.
         */
        void getVerSion(int status, String msg, String data);
    }

    class Presenter extends BasePresenter<View> {

        public void getNearbyStore() {
            ServiceFactory.createService(FactoryInters.class)
                    .nearbyStore()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<NearbyStoreBean>>(mView) {
                        @Override
                        public void onNext(List<NearbyStoreBean> o) {
                            mView.getNearbyStoreList(o);
                        }

                    });
        }

        public void getHomeData() {
            ServiceFactory.createService(FactoryInters.class)
                    .getHomeData()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HomeBean>(mView) {
                        @Override
                        public void onNext(HomeBean homeBean) {
                            mView.getHomeData(homeBean);
                        }

                    });
        }

        /**
         * Takes no parameters; the unwrapped PlanResultBean goes straight to getPlanData.
         */
        public void planCollectionResults() {
            ServiceFactory.createService(FactoryInters.class)
                    .plan_collection_results()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PlanResultBean>(mView) {
                        @Override
                        public void onNext(PlanResultBean result) {
                            mView.getPlanData(result);
                        }

                    });
        }

        /**
         * onNext ignores the payload, so a successful call produces no view callback.
         */
        public void remind() {
            ServiceFactory.createService(FactoryInters.class)
                    .remind()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object msg) {

                        }

                    });
        }

        /**
         * Loads the message index for type through messageIndex. type is captured by the
         * subscriber and passed back with the result.
         */
        public void staffInfo(int type) {
            // Clearing ensures only type is sent, whatever keys an earlier call left in the shared
            // map.
            map.clear();
            map.put("type", type);

            ServiceFactory.createService(FactoryInters.class)
                    .messageIndex(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HomeSystemMsgBean>(mView) {
                        @Override
                        public void onNext(HomeSystemMsgBean o) {
                            mView.getMessageList(o, type);
                        }

                    });
        }

        public void appVersion() {
            ServiceFactory.createService(FactoryInters.class)
                    .app_version()
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult data) {
                            // The payload is converted with toString, so the view receives text
                            // rather than the parsed object.
                            mView.getVerSion(data.getStatus(), data.getMessage(), data.getData().toString());
                        }

                    });
        }
    }
}
