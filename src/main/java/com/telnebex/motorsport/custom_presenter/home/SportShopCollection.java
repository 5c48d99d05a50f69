/*
 * Backs a sports shop screen with three requests: the goods category list, a filtered and paged
 * goods list, and a hot goods list by keyword. Each Presenter method clears the shared request
 * map, adds its query fields and calls the service through DefaultTransformer. It then passes the
 * unwrapped result to its own View callback. This lets the view tell the goods results from the
 * hot results, even though both carry SportShopListBean lists.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.SportShopListBean;
import com.telnebex.motorsport.bean.home.SportShopTypeBean;

import java.util.List;

public interface SportShopCollection {
    interface View extends BaseView {


        void getTypeList(List<SportShopTypeBean> list);


        void getGoodsList(List<SportShopListBean> list);

        void hotList(List<SportShopListBean> list);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * Sends no parameters, so unlike the other two methods it leaves the shared map alone.
         */
        public void goodsCategory() {
            ServiceFactory.createService(FactoryInters.class)
                    .goodsCategory()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SportShopTypeBean>>(mView) {
                        @Override
                        public void onNext(List<SportShopTypeBean> list) {
                            mView.getTypeList(list);
                        }
                    });
        }

        public void goodsList(int categoryId, String keywords, int isTejia, int p) {
            map.clear();
            map.put("category_id", categoryId);
            map.put("keywords", keywords);
            // isTejia is sent under the key type, not under its own name.
            map.put("type", isTejia);
            map.put("page", p);
            ServiceFactory.createService(FactoryInters.class)
                    .goodsList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SportShopListBean>>(mView) {
                        @Override
                        public void onNext(List<SportShopListBean> list) {
                            mView.getGoodsList(list);
                        }
                    });
        }

        /**
         * Uses the same keywords key as goodsList, but sends no category, type or page, and its
         * results go to hotList instead of getGoodsList.
         */
        public void hotList(String key) {
            map.clear();
            map.put("keywords", key);
            ServiceFactory.createService(FactoryInters.class)
                    .hotGoodsList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SportShopListBean>>(mView) {
                        @Override
                        public void onNext(List<SportShopListBean> list) {
                            mView.hotList(list);
                        }
                    });
        }
    }
}
