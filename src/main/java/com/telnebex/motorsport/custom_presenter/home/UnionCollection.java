/*
 * Loads the alliances for a store and the details of one alliance. allianceList sends the store id
 * and passes the unwrapped UnionListBean list to getList. allianceInfo sends the alliance id
 * together with the store id and passes the UnionDetailBean to getDetail. Both clear the shared
 * request map first and go through DefaultTransformer.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.UnionDetailBean;
import com.telnebex.motorsport.bean.home.UnionListBean;

import java.util.List;

public interface UnionCollection {
    interface View extends BaseView {


        void getList(List<UnionListBean> list);

        void getDetail(UnionDetailBean detail);
    }
    class Presenter extends BasePresenter<View> {
        public void allianceList(String storeId){
            // Clearing first removes the id key that an earlier allianceInfo call left in the
            // shared map.
            map.clear();
            map.put("store_id", storeId);
            ServiceFactory.createService(FactoryInters.class)
                    .alliance_list(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<UnionListBean>>(mView) {
                        @Override
                        public void onNext(List<UnionListBean> list) {
                            mView.getList(list);
                        }
                    });
        }

        public void allianceInfo(int id, String storeId){
            map.clear();
            // Both id and store_id are put, so the detail request is tied to a store as well as to
            // an item.
            map.put("id",id);
            map.put("store_id", storeId);
            ServiceFactory.createService(FactoryInters.class)
                    .alliance_info(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UnionDetailBean>(mView) {
                        @Override
                        public void onNext(UnionDetailBean unionDetailBean) {
                            mView.getDetail(unionDetailBean);
                        }
                    });
        }
    }
}
