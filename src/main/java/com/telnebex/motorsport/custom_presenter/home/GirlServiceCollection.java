/*
 * Loads customer-service contacts as SportImBean lists, either for one store or for the platform.
 * Both results go to the same View.getData, so the callback alone does not show which source
 * answered.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.SportImBean;

import java.util.List;

public interface GirlServiceCollection {

    interface View extends BaseView {
        void getData(List<SportImBean> result);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * storeId is sent as a String under store_id, whereas the other presenters in this package
         * send int store ids.
         */
        public void getStoreService(String storeId) {
            map.clear();
            map.put("store_id", storeId);

            ServiceFactory.createService(FactoryInters.class)
                    .get_store_service(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SportImBean>>(mView) {
                        @Override
                        public void onNext(List<SportImBean> data) {
                            mView.getData(data);
                        }
                    });
        }

        /**
         * The service call takes no arguments, so this method leaves the inherited map untouched.
         */
        public void getPlatformService() {
            ServiceFactory.createService(FactoryInters.class)
                    .get_platform_service()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SportImBean>>(mView) {
                        @Override
                        public void onNext(List<SportImBean> data) {
                            mView.getData(data);
                        }
                    });
        }
    }
}
