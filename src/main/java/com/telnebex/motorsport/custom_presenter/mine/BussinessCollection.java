/*
 * Handles a trial application form: sendCode asks the server to send a code to a mobile number,
 * and brandProbation posts the form fields together with a code value. Both clear and refill the
 * presenter's inherited map before calling the service, and each reports only status and message,
 * through sendSuccess and submitSuccess.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;

public interface BussinessCollection {
    class Presenter extends BasePresenter<BussinessCollection.View> {
        /**
         * Seven form fields are sent as strings exactly as passed; the region ids and mobile
         * number are not checked here.
         */
        public void brandProbation(String name, String province_id, String city_id, String area_id, String contact, String mobile, String code) {
            map.clear();
            map.put("name", name);
            map.put("province_id", province_id);
            map.put("city_id", city_id);
            map.put("area_id", area_id);
            map.put("contact", contact);
            map.put("mobile", mobile);
            map.put("code", code);
            ServiceFactory.createService(FactoryInters.class).brandProbation(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            mView.submitSuccess(result.getStatus(), result.getMessage());
                        }
                    });
        }

        /**
         * Calls sendCoder on the service, sending only the mobile number and a fixed scene value.
         */
        public void sendCode(String mobile) {
            map.clear();
            map.put("mobile", mobile);
            // The code_scene value is a constant, so every request from this presenter uses the
            // same scene whatever the mobile number.
            map.put("code_scene", "5");
            ServiceFactory.createService(FactoryInters.class).sendCoder(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            mView.sendSuccess(result.getStatus(), result.getMessage());
                        }
                    });
        }
    }

    interface View extends BaseView {
        void sendSuccess(int status, String message);

        void submitSuccess(int status, String message);
    }
}
