/*
 * Backs the user's profile page with three independent requests: basic user info, index figures
 * and plan collection results. None of them takes parameters or uses the shared map. Each delivers
 * its typed result to its own View callback, so they can be issued in any order and the view fills
 * in each part as its answer arrives.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.PlanResultBean;
import com.telnebex.motorsport.bean.mine.UserIndexDateBean;
import com.telnebex.motorsport.bean.mine.UserInfoBean;

public interface MineCollection {
    interface View extends BaseView{
        //通用数据
        void getUserInfo(UserInfoBean data);
        void getUserIndexDate(UserIndexDateBean data);
        void getPlanData(PlanResultBean data);
    }

    class Presenter extends BasePresenter<MineCollection.View> {
        /**
         * The view receives exactly the UserInfoBean that onNext gets, through getUserInfo.
         */
        public void userInfo(){
            ServiceFactory.createService(FactoryInters.class)
                    .userInfo()
                    .compose(new DefaultTransformer<UserInfoBean>())
                    .subscribe(new RxSubscriber<UserInfoBean>(mView) {
                        @Override
                        public void onNext(UserInfoBean data) {
                            mView.getUserInfo(data);
                        }
                    });
        }

        /**
         * Calls the userIndex service method and passes the UserIndexDateBean on to
         * getUserIndexDate.
         */
        public void UserIndexDate(){
            ServiceFactory.createService(FactoryInters.class)
                    .userIndex()
                    .compose(new DefaultTransformer<UserIndexDateBean>())
                    .subscribe(new RxSubscriber<UserIndexDateBean>(mView) {
                        @Override
                        public void onNext(UserIndexDateBean data) {
                            mView.getUserIndexDate(data);
                        }
                    });
        }

        /**
         * Passes the PlanResultBean from plan_collection_results to getPlanData without changing
         * it.
         */
        public void planCollectionResults() {
            ServiceFactory.createService(FactoryInters.class)
                    .plan_collection_results()
                    .compose(new DefaultTransformer<PlanResultBean>())
                    .subscribe(new RxSubscriber<PlanResultBean>(mView) {
                        @Override
                        public void onNext(PlanResultBean data) {
                            mView.getPlanData(data);
                        }
                    });
        }
    }

}
