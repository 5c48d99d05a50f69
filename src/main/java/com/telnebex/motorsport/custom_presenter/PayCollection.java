/*
 * Creates payment orders for membership cards, shop products, account recharge and course seats.
 * Each presenter method clears and refills the shared map, calls its FactoryInters endpoint
 * through SchedulerTransformer and routes the HttpResult to one of a pair of view callbacks. The
 * pay code given to the method chooses the pair member: wxpay turns the result data into a
 * WxOrderBean, and any other code passes the data's toString as an order string. A parse failure
 * reaches the view as a null WxOrderBean.
 */
package com.telnebex.motorsport.custom_presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.WxOrderBean;

/**
 * 功能描述：支付相关
 */
public interface PayCollection {

    class Presenter extends BasePresenter<View> {
        /**
         * userId is sent as staff_id; pay_code is captured by the anonymous subscriber so the
         * branch is chosen when the response arrives.
         */
        public void cardOrderAdd(int cardId, int userId,final String pay_code){
            // Clearing first keeps keys from a previous request on this presenter, such as
            // order_sn or amount, out of this one.
            map.clear();
            map.put("card_id",cardId);
            map.put("staff_id",userId);
            map.put("pay_code",pay_code);
            ServiceFactory.createService(FactoryInters.class)
                    .card_order_add(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // Only the exact lowercase string wxpay selects the WeChat branch;
                            // every other code falls to the order-string branch.
                            if (pay_code.equals("wxpay")){
                                // HttpResult is used as a raw type, so getData carries no bean
                                // type; it is written out as JSON text and parsed back so fastjson
                                // can map the payload onto WxOrderBean's fields.
                                String jsonString = JSON.toJSONString(result.getData());
                                try {
                                    WxOrderBean wxOrderBean = JSON.parseObject(jsonString, WxOrderBean.class);
                                    mView.buyCardWxOrder(wxOrderBean);
                                } catch (JSONException e) {
                                    mView.buyCardWxOrder(null);
                                }
                            }else {
                                // A string payload passes through unchanged as the order info;
                                // other payload types give whatever their toString produces.
                                String orderInfo = result.getData().toString();
                                mView.buyCardAliOrder(orderInfo);
                            }
                        }
                    });
        }



        /**
         * orderId is sent under the key order_sn; the WeChat/other split is the same as for cards,
         * but results go to the product callbacks.
         */
        public void shopPay(String orderId, final String  pay_code){
            map.clear();
            map.put("order_sn",orderId);
            map.put("pay_code",pay_code);
            ServiceFactory.createService(FactoryInters.class)
                    .shop_pay(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            if (pay_code.equals("wxpay")){
                                String jsonString = JSON.toJSONString(result.getData());
                                try {
                                    WxOrderBean wxOrderBean = JSON.parseObject(jsonString, WxOrderBean.class);
                                    mView.buyProductWxOrder(wxOrderBean);
                                } catch (JSONException e) {
                                    mView.buyProductWxOrder(null);
                                }
                            }else {
                                String orderInfo = result.getData().toString();
                                mView.buyProductAliOrder(orderInfo);
                            }
                        }
                    });
        }



        /**
         * The amount is sent as the string given, with no conversion, and the code goes under
         * pay_type rather than pay_code, though the wxpay test is the same.
         */
        public void recharge_pay(String money,final String  pay_type){
            map.clear();
            map.put("amount",money);
            map.put("pay_type",pay_type);
            ServiceFactory.createService(FactoryInters.class)
                    .recharge_pay(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            if (pay_type.equals("wxpay")){
                                String jsonString = JSON.toJSONString(result.getData());
                                try {
                                    WxOrderBean wxOrderBean = JSON.parseObject(jsonString, WxOrderBean.class);
                                    mView.rechargeWxOrder(wxOrderBean);
                                } catch (JSONException e) {
                                    mView.rechargeWxOrder(null);
                                }
                            }else {
                                String orderInfo = result.getData().toString();
                                mView.rechargeAliOrder(orderInfo);
                            }
                        }
                    });
        }



        /**
         * pay_code sits between courseId and staffId in the parameter list, unlike cardOrderAdd
         * where the staff id comes before it; results go to the course callbacks.
         */
        public void course_sit_pay(int courseId, final String pay_code,int staffId){
            map.clear();
            map.put("course_id",courseId);
            map.put("pay_code",pay_code);
            map.put("staff_id",staffId);
            ServiceFactory.createService(FactoryInters.class)
                    .course_sit_pay(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            if (pay_code.equals("wxpay")){
                                String jsonString = JSON.toJSONString(result.getData());
                                try {
                                    WxOrderBean wxOrderBean = JSON.parseObject(jsonString, WxOrderBean.class);
                                    mView.buyCourseWxOrder(wxOrderBean);
                                } catch (JSONException e) {
                                    mView.buyCourseWxOrder(null);
                                }
                            }else {
                                String orderInfo = result.getData().toString();
                                mView.buyCourseAliOrder(orderInfo);
                            }
                        }
                    });
        }

    }

    /**
     * Each purchase kind has a Wx callback taking a WxOrderBean or null and an Ali callback taking
     * the order string, and the presenter calls one of the pair for each response it handles.
     */
    interface View extends BaseView {
        void buyCardWxOrder(WxOrderBean wxOrderBean);
        void buyCardAliOrder(String orderInfo);
        void buyProductWxOrder(WxOrderBean wxOrderBean);
        void buyProductAliOrder(String orderInfo);
        void rechargeWxOrder(WxOrderBean wxOrderBean);
        void rechargeAliOrder(String orderInfo);
        void buyCourseWxOrder(WxOrderBean wxOrderBean);
        void buyCourseAliOrder(String orderInfo);
    }
}
