/*
 * Pairs an MVP presenter with its view contract for loading app adverts: the presenter requests
 * app_advertr from FactoryInters, passes the stream through DefaultTransformer, and hands the
 * resulting AdBean to the attached view's getAdDate.
 */
package com.telnebex.motorsport.custom_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.AdBean;

/**
 * 功能描述：广告相关
 */
public interface AdCollection {

    class Presenter extends BasePresenter<View> {
        /**
         * Sends no parameters and leaves the shared map untouched; error handling is left to
         * RxSubscriber, which receives mView.
         */
        public void appAdvertr(){
            ServiceFactory.createService(FactoryInters.class)
                    .app_advertr()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AdBean>(mView) {
                        @Override
                        public void onNext(AdBean result) {
                            mView.getAdDate(result);
                          }
                    });
        }

    }

    interface View extends BaseView {
        void getAdDate(AdBean result);
    }
}
