/*
 * Contract and presenter for a paged wallet list. The presenter sends type and page to the
 * myWallet service, runs the call through DefaultTransformer, and hands each WalletBean reply to
 * the view's getList.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.WalletBean;

public interface WalletCollection {

    interface View extends BaseView{
        void getList(WalletBean mList);

    }

    class Presenter extends BasePresenter<WalletCollection.View>{

        public void myWwallet(int type,int page){
            // The inherited map is reused across calls, so it is cleared first to keep keys from
            // an earlier request out of this one.
            map.clear();
            map.put("type",type);
            map.put("page",page);

            ServiceFactory.createService(FactoryInters.class)
                    .myWallet(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<WalletBean>(mView) {
                        @Override
                        public void onNext(WalletBean mList) {
                            mView.getList(mList);
                        }
                    });
        }
    }

}
