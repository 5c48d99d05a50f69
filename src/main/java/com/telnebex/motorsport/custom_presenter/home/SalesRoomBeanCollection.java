/*
 * Loads two things for one screen: a store's showroom data and the details of a single dynamic
 * item. Each Presenter method clears the shared request map, puts in one query value and calls the
 * service through DefaultTransformer. It then hands the unwrapped bean to the View callback of
 * that type: brand ends in getRoom and DynamicInfo ends in getInfo.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.SalesRoomBean;
import com.telnebex.motorsport.bean.home.VideoInfoBean;

public interface SalesRoomBeanCollection {
    interface View extends BaseView {


        void getInfo(VideoInfoBean info);

        void getRoom(SalesRoomBean room);
    }

    class Presenter extends BasePresenter<View> {
        public void brand(String storeId){
            // Both methods use the same inherited map, so clearing it before each request keeps an
            // id from a DynamicInfo call out of the brand query.
            map.clear();
            map.put("store_id", storeId);
            ServiceFactory.createService(FactoryInters.class)
                    .brand(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SalesRoomBean>(mView) {
                        @Override
                        public void onNext(SalesRoomBean salesRoomBean) {
                            mView.getRoom(salesRoomBean);
                        }
                    });
        }

        public void DynamicInfo(int id){
            map.clear();
            // Only the numeric id is sent; no store id goes with the detail request.
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .dynamic_info(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<VideoInfoBean>(mView) {
                        @Override
                        public void onNext(VideoInfoBean videoInfoBean) {
                            mView.getInfo(videoInfoBean);
                        }
                    });
        }
    }
}
