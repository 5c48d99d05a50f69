/*
 * Connects an order screen to the user's goods orders, including the order list, order detail,
 * cancel, confirm delivery and refund. Each presenter method fills request parameters, calls the
 * FactoryInters service built by ServiceFactory, and hands the result to the View. The list and
 * detail requests pass through DefaultTransformer, so the view gets the payload bean itself. The
 * three order actions keep the whole HttpResult and pass on its status and message. Each method
 * clears the inherited map field before filling it, because every request from one presenter
 * reuses that same map.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.OrderDetailBean;
import com.telnebex.motorsport.bean.mine.OrderListBean;

import java.util.List;

public interface OrderCollection {

    /**
     * Callbacks the presenter uses to deliver results. Each one runs from an RxSubscriber onNext
     * built around this view.
     */
    interface View extends BaseView {
        void getOrderList(List<OrderListBean> data);
        void cancelSuccess(int status, String msg);
        void sureSuccess(int status, String msg);
        void returnSuccess(int status, String msg);
        void getOrderDetail(OrderDetailBean bean);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * Asks for one page of orders of one type. Both ints are sent unchanged under "type" and
         * "page", so the page numbering and the type codes are whatever the server uses.
         */
        public void commentInfo(int type,int page) {
            // Clearing first drops keys left by an earlier call. Without it, an order_id from a
            // previous cancel_order would be sent along with this list request.
            map.clear();
            map.put("type",type);
            map.put("page",page);
            // DefaultTransformer's output type is List<OrderListBean>, so onNext receives the list
            // rather than an HttpResult wrapper.
            ServiceFactory.createService(FactoryInters.class).goodsOrder(map)
                    .compose(new DefaultTransformer<List<OrderListBean>>())
                    .subscribe(new RxSubscriber<List<OrderListBean>>(mView) {
                        @Override
                        public void onNext(List<OrderListBean> data) {
                            // Only onNext is overridden here; every other stream event is left to
                            // RxSubscriber, which was given mView.
                            mView.getOrderList(data);
                        }
                    });
        }

        public void cancel_order(int order_id) {
            map.clear();
            map.put("order_id", order_id);
            // SchedulerTransformer keeps HttpResult as the emitted type, so the callback can
            // forward its status code and message together.
            ServiceFactory.createService(FactoryInters.class).cancelOrder(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            mView.cancelSuccess(value.getStatus(), value.getMessage());
                        }
                    });
        }

        /**
         * Sends the same single order_id parameter as cancel_order, but to the confirmDelivery
         * endpoint.
         */
        public void confirm_delivery(int order_id) {
            map.clear();
            map.put("order_id", order_id);
            ServiceFactory.createService(FactoryInters.class).confirmDelivery(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            mView.sureSuccess(value.getStatus(), value.getMessage());
                        }
                    });
        }

        /**
         * Sends order_id alone to applyRefund and forwards the HttpResult status and message
         * through sureSuccess.
         */
        public void apply_refund(int order_id) {
            map.clear();
            map.put("order_id", order_id);
            ServiceFactory.createService(FactoryInters.class).applyRefund(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            mView.sureSuccess(value.getStatus(), value.getMessage());
                        }
                    });
        }

        /**
         * Looks an order up by its order_sn string, not by the numeric order_id the action methods
         * take.
         */
        public void orderDetails(String order_sn) {
            map.clear();
            map.put("order_sn", order_sn);
            ServiceFactory.createService(FactoryInters.class).orderDetails(map)
                    .compose(new DefaultTransformer<OrderDetailBean>())
                    .subscribe(new RxSubscriber<OrderDetailBean>(mView) {
                        @Override
                        public void onNext(OrderDetailBean value) {
                            mView.getOrderDetail(value);
                        }
                    });
        }
    }
}
