/*
 * Fetches brand information for an about screen in one step: the View triggers aboutBrand, the
 * Presenter builds the service through ServiceFactory and hands the single result back through
 * View.getData.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.AboutBean;

public interface AboutCollection {
    class Presenter extends BasePresenter<AboutCollection.View> {
        /**
         * Takes no arguments and leaves the presenter's inherited map untouched; onNext is the
         * only override, so the View is called only when a result is emitted.
         */
        public void aboutBrand() {
            ServiceFactory.createService(FactoryInters.class).aboutBrand()
                    .compose(new DefaultTransformer<AboutBean>())
                    .subscribe(new RxSubscriber<AboutBean>(mView) {
                        @Override
                        public void onNext(AboutBean aboutBean) {
                            mView.getData(aboutBean);
                        }
                    });
        }
    }

    interface View extends BaseView {
        void getData(AboutBean aboutBean);
    }
}
