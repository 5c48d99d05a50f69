/*
 * Drives a shopping cart screen: loading the cart lines, changing one line's quantity, and
 * deleting several lines. Loading uses DefaultTransformer and passes the unwrapped list to
 * getGoodsList. The two edits use SchedulerTransformer, so the View gets the server status and
 * message. Each edit method keeps the caller's row position or indexes in its subscriber closure
 * and returns them with the result, so the view can match the reply to its rows.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.ShopCarBean;

import java.util.List;

public interface ShopCarCollection {
    interface View extends BaseView {

        void getGoodsList(List<ShopCarBean> list);

        /**
         * indexs is the same list the caller passed to deleteGoods, returned untouched so the view
         * can match the result to the rows it asked to remove.
         */
        void deleteSuccess(int status, String message, List<Integer> indexs);

        /**
         * goodsNum is the quantity that was sent, not a value read from the response.
         */
        void changeSuccess(int status, String message, int position, int goodsNum);
    }

    class Presenter extends BasePresenter<View> {
        public void getGoods() {
            ServiceFactory.createService(FactoryInters.class)
                    .shopCart()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<ShopCarBean>>(mView) {
                        @Override
                        public void onNext(List<ShopCarBean> shopCarBeans) {
                            mView.getGoodsList(shopCarBeans);
                        }
                    });
        }

        public void changeGoodsNum(int cartId, int goods_num, int position) {
            map.clear();
            map.put("cart_id", cartId);
            // goods_num is sent as given and is also echoed back. For example, changeGoodsNum(12,
            // 3, 0) calls changeSuccess with position 0 and goodsNum 3, whatever the server
            // replies.
            map.put("goods_num", goods_num);
            ServiceFactory.createService(FactoryInters.class)
                    .changeGoodsNum(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.changeSuccess(httpResult.getStatus(), httpResult.getMessage(), position, goods_num);

                        }
                    });

        }

        public void deleteGoods(String cartIds, List<Integer > indexs) {
            map.clear();
            // cartIds is sent as a single string under cart_ids; nothing here checks it against
            // indexs.
            map.put("cart_ids", cartIds);
            ServiceFactory.createService(FactoryInters.class)
                    .delCart(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.deleteSuccess(httpResult.getStatus(), httpResult.getMessage(), indexs);
                        }
                    });
        }
    }
}
