/*
 * Loads the cards offered by one store: buyCarList puts the store id into the presenter's
 * inherited map, calls cardList and passes the decoded list to getList.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.BuyCardListBean;

import java.util.List;

public interface BuyCarListCollection {
    class Presenter extends BasePresenter<BuyCarListCollection.View> {
        public void buyCarList(String store_id) {
            // The map is cleared first so only store_id is sent, even after other calls on this
            // presenter have filled it with more keys.
            map.clear();
            map.put("store_id", store_id);
            ServiceFactory.createService(FactoryInters.class).cardList(map)
                    .compose(new DefaultTransformer<List<BuyCardListBean>>())
                    .subscribe(new RxSubscriber<List<BuyCardListBean>>(mView) {
                        @Override
                        public void onNext(List<BuyCardListBean> buyCardListBeen) {
                            mView.getList(buyCardListBeen);
                        }
                    });
        }
    }

    interface View extends BaseView {
        void getList(List<BuyCardListBean> list);
    }
}
