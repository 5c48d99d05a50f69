/*
 * Turns a cart or a single product into an order in two stages. settlement asks the server to
 * price the items and returns a CreateOrderBean to getData, then confirmOrder places the order and
 * reports status, message, order number and the chosen payment code through createSuccess. Each
 * stage has one overload for cart ids and one for a single goods id with spec and quantity, and
 * all four clear and refill the presenter's inherited map. The order number is empty whenever the
 * status is not 200.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.google.gson.Gson;
import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.ConfirmOrderBean;
import com.telnebex.motorsport.bean.mine.CreateOrderBean;

import org.json.JSONException;
import org.json.JSONObject;

public interface CreateOrderCollection {
    class Presenter extends BasePresenter<CreateOrderCollection.View> {
        /**
         * cart_ids is one string passed through unchanged; its format is left to the caller.
         */
        public void settlement(String type, String cart_ids) {
            map.clear();
            map.put("type", type);
            map.put("cart_ids", cart_ids);
            ServiceFactory.createService(FactoryInters.class).settlement(map)
                    .compose(new DefaultTransformer<CreateOrderBean>())
                    .subscribe(new RxSubscriber<CreateOrderBean>(mView) {
                        @Override
                        public void onNext(CreateOrderBean orderBean) {
                            mView.getData(orderBean);
                        }
                    });
        }

        /**
         * Buys one product directly: goods_id and goods_num are sent as ints, and spec_key_name
         * carries the chosen spec.
         */
        public void settlement(String type, int goods_id, String spec_key_name, int goods_num) {
            map.clear();
            map.put("type", type);
            map.put("goods_id", goods_id);
            map.put("spec_key_name", spec_key_name);
            map.put("goods_num", goods_num);
            ServiceFactory.createService(FactoryInters.class).settlement(map)
                    .compose(new DefaultTransformer<CreateOrderBean>())
                    .subscribe(new RxSubscriber<CreateOrderBean>(mView) {
                        @Override
                        public void onNext(CreateOrderBean orderBean) {
                            mView.getData(orderBean);
                        }
                    });
        }

        public void confirmOrder(String type, int goods_id, String spec_key_name, int goods_num, String address_id, String pay_code, String remarks, int pei_type
                , String mobile, String consignee) {
            map.clear();
            map.put("type", type);
            map.put("goods_id", goods_id);
            map.put("spec_key_name", spec_key_name);
            map.put("goods_num", goods_num);
            map.put("pay_code", pay_code);
            map.put("remarks", remarks);
            map.put("pei_type", pei_type);
            // Only one delivery branch is sent: pei_type 0 adds address_id, and any other value
            // adds mobile and consignee, so the unused arguments are ignored.
            if (pei_type == 0)
                map.put("address_id", address_id);
            else {
                map.put("mobile", mobile);
                map.put("consignee", consignee);
            }
            ServiceFactory.createService(FactoryInters.class).confirmOrder(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // Starts empty so a failed status still reaches the View, carrying an
                            // empty order number.
                            String orderSN = "";
                            if (result.getStatus() == 200) {
                                // The string form of the data field is parsed with Gson into
                                // ConfirmOrderBean; getData must be non-null when the status is
                                // 200, since toString is called on it.
                                String data = result.getData().toString();
                                Gson gson = new Gson();
                                ConfirmOrderBean orderBean = gson.fromJson(data, ConfirmOrderBean.class);
                                orderSN = orderBean.getOrder_sn();
                            }
                            // pay_code is echoed from the argument, not from the server, so the
                            // View can pair the order number with the chosen payment method.
                            mView.createSuccess(result.getStatus(), result.getMessage(), orderSN, pay_code);
                        }
                    });
        }

        /**
         * Places a cart order. With pei_type 0 the address_id is sent; with any other value
         * mobile and consignee are sent instead.
         */
        public void confirmOrder(String type, String cart_ids, String address_id, String pay_code, String remarks, int pei_type
                , String mobile, String consignee) {
            map.clear();
            map.put("type", type);
            map.put("cart_ids", cart_ids);
            map.put("pay_code", pay_code);
            map.put("remarks", remarks);
            // pei_type itself is always sent, so the server sees which delivery branch was used.
            map.put("pei_type", pei_type);
            if (pei_type == 0)
                map.put("address_id", address_id);
            else {
                map.put("mobile", mobile);
                map.put("consignee", consignee);
            }
            ServiceFactory.createService(FactoryInters.class).confirmOrder(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // A non-200 status leaves this empty, so the View must check the
                            // status before using the order number.
                            String orderSN = "";
                            if (result.getStatus() == 200) {
                                String data = result.getData().toString();
                                // keeps the raw data when it cannot be parsed as JSON
                                orderSN = data;
                                try {
                                    JSONObject object = new JSONObject(data);
                                    // getString also throws JSONException when order_sn is absent,
                                    // so a JSON object without that key likewise leaves orderSN
                                    // equal to the raw data.
                                    orderSN = object.getString("order_sn");
                                } catch (JSONException e) {
                                    // The exception is only printed, and the fallback value set
                                    // above is kept.
                                    e.printStackTrace();
                                }
                            }
                            mView.createSuccess(result.getStatus(), result.getMessage(), orderSN, pay_code);
                        }
                    });
        }
    }

    interface View extends BaseView {
        void getData(CreateOrderBean orderBean);

        /**
         * orderSn is empty on any non-200 status, and payCode is the value that was passed to
         * confirmOrder.
         */
        void createSuccess(int status, String message, String orderSn, String payCode);
    }
}
