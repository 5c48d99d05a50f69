/*
 * Pairs a view contract with a presenter that looks up contract data by mobile number and gives
 * the parsed ConstractManagerBean to the view through getContractData. The shared inherited map is
 * cleared and filled with the mobile number alone on each call.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.ConstractManagerBean;

/**
 * <pre>
 *  Name : ConstractCollection
 *  Description : 合同管理
 * </pre>
 */

public interface ConstractCollection {

    interface View extends BaseView {
        void getContractData(ConstractManagerBean data);
    }

    class Presenter extends BasePresenter<View> {

        public void contractListr(String mobile) {
            map.clear();
            // The mobile number is sent exactly as entered, with no trimming or format check here.
            map.put("mobile", mobile);
            ServiceFactory.createService(BsFactoryInters.class).contractListr(map)
                    .compose(new DefaultTransformer<ConstractManagerBean>())
                    .subscribe(new RxSubscriber<ConstractManagerBean>(mView) {
                        @Override
                        public void onNext(ConstractManagerBean bean) {
                            Presenter.this.mView.getContractData(bean);
                        }
                    });
        }
    }
}
