/*
 * Presenter for the screen where a received code is entered. login sends the mobile with the code
 * and login_type 1, then hands the resulting LoginBean to setLogin. sendCode asks for a fresh code
 * for the same number.
 */
package com.telnebex.motorsport.custom_presenter.login;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.Login.LoginBean;

public interface VerificationCodeCollection {
    interface View extends BaseView {
        void setLogin(LoginBean bean);
    }

    class Presenter extends BasePresenter<View> {
        public void login(String mobile, String code) {
            map.clear();
            map.put("mobile",mobile);
            // The code is sent under the passwd key, with login_type as the Integer 1. It goes to
            // the same login call that LoginCollection's map-based log-in uses.
            map.put("passwd",code);
            map.put("login_type",1);
            ServiceFactory.createService(FactoryInters.class)
                    .login(map)
                    .compose(new DefaultTransformer<LoginBean>())
                    .subscribe(new RxSubscriber<LoginBean>(mView) {
                        @Override
                        public void onNext(LoginBean loginBean) {
                            mView.setLogin(loginBean);
                        }
                    });
        }

        /**
         * Asks for a new code for the same mobile, in the log-in screen's scene 1. A refused
         * request reaches the view as a request exception.
         */
        public void sendCode(String mobile) {
            map.clear();
            map.put("mobile",mobile);
            map.put("code_scene","1");
            ServiceFactory.createService(FactoryInters.class)
                    .sendCoder(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        // onNext discards the reply, and View declares no callback for it. A
                        // successful request therefore sends the view no signal from this
                        // presenter.
                        @Override
                        public void onNext(Object o) {
                        }
                    });
        }
    }
}
