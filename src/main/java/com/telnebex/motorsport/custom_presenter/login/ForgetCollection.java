/*
 * Presenter for the forgotten-password flow, made of three requests the view can send. sendCode
 * asks for a code for the mobile in scene 2, checkCode sends the mobile and the entered code to be
 * checked, and modifyPasswd sends the mobile, the new password, its confirmation and the code.
 * Each one refills the inherited map, sends it through the service from ServiceFactory and passes
 * the reply's status and message to its own View callback. The view then judges success from the
 * status.
 */
package com.telnebex.motorsport.custom_presenter.login;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;

public interface ForgetCollection {
    interface View extends BaseView {
        void sendSuccess(int status, String Message);
        void checkSuccess(int status, String Message);
        void ForgetSuccess(int status, String Message);
    }

    class Presenter extends BasePresenter<View> {
        public void sendCode(String mobile) {
            map.clear();
            map.put("mobile",mobile);
            // This presenter uses scene 2, while the log-in and bind-mobile presenters send "1".
            // The value is put as an Integer here, not as a String.
            map.put("code_scene",2);
            ServiceFactory.createService(FactoryInters.class)
                    .sendCoder(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.sendSuccess(httpResult.getStatus(),httpResult.getMessage());
                        }
                    });
        }

        /**
         * userInfo is sent under the mobile key, so it must hold the mobile number that received
         * the code.
         */
        public void checkCode(String userInfo, String searchCode) {
            map.clear();
            map.put("mobile",userInfo);
            map.put("code",searchCode);
            ServiceFactory.createService(FactoryInters.class)
                    .check_modify_code(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.checkSuccess(httpResult.getStatus(),httpResult.getMessage());
                        }
                    });
        }

        public void modifyPasswd(String mobile, String password, String confirm_pwd, String code) {
            map.clear();
            map.put("mobile",mobile);
            map.put("password",password);
            // Both password fields are sent exactly as given, and no check here compares them. A
            // mismatch comes back only through the status and message that reach ForgetSuccess.
            map.put("confirm_pwd",confirm_pwd);
            map.put("code",code);
            ServiceFactory.createService(FactoryInters.class)
                    .modifyPasswd(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.ForgetSuccess(httpResult.getStatus(),httpResult.getMessage());
                        }
                    });
        }
    }
}
