/*
 * Handles buying a course seat. coursePay loads the purchase details for a course and staff member
 * into getBuyInfo. isPay submits the payment with pay_code and reports the server status, message
 * and that same pay_code through buySuccess. Both methods clear and refill the inherited map.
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
import com.telnebex.motorsport.bean.home.BuyReserBean;

public interface ReserBuyCollection {

    interface View extends BaseView {
        void getBuyInfo(BuyReserBean buyBean);

        void buySuccess(int code, String message, String payNo);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * Only fetches purchase details as a BuyReserBean; the payment itself is sent by isPay.
         */
        public void coursePay(int course_id, int staff_id) {
            map.clear();
            map.put("course_id", course_id);
            map.put("staff_id", staff_id);

            ServiceFactory.createService(FactoryInters.class)
                    .coursePay(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BuyReserBean>(mView) {
                        @Override
                        public void onNext(BuyReserBean o) {
                            mView.getBuyInfo(o);
                        }

                    });
        }

        /**
         * pay_code is captured by the subscriber and returned to buySuccess as payNo, so the view
         * gets back the code it sent without storing it.
         */
        public void isPay(int course_id, String pay_code, int staff_id) {
            map.clear();
            map.put("course_id", course_id);
            map.put("pay_code", pay_code);
            map.put("staff_id", staff_id);

            ServiceFactory.createService(FactoryInters.class)
                    .course_sit_pay(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult data) {
                            mView.buySuccess(data.getStatus(), data.getMessage(), pay_code);
                        }

                    });
        }
    }
}
