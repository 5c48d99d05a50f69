/*
 * Presenter for the log-in screen, with several requests. It can ask for a code for a mobile, log
 * in with a map the caller builds, log in with an account and password, or ask for the
 * registration status. Both log-in calls hand the parsed LoginBean to setLogin. The code request
 * passes the raw status and message to sendSuccess, and the status query hands its
 * RegisterStatusBean to getRegInfo.
 */
package com.telnebex.motorsport.custom_presenter.login;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.Login.LoginBean;
import com.telnebex.motorsport.bean.Login.RegisterStatusBean;

import java.util.Map;

public interface LoginCollection {
    interface LoginView extends BaseView {
        void setLogin(LoginBean bean);
        void sendSuccess(int status, String Message);
        void getRegInfo(RegisterStatusBean regStatus);
    }

    class LoginPresenter extends BasePresenter<LoginView> {
        /**
         * This sends scene "1" as a String, the same value the bind-mobile and verification-code
         * presenters use.
         */
        public void sendCode(String mobile) {
            map.clear();
            map.put("mobile",mobile);
            map.put("code_scene","1");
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
         * The parameter shadows the inherited map, so that field is neither cleared nor used here.
         * The caller's map is sent as it stands, and the caller owns every key in it.
         */
        public void login(Map<String, Object> map) {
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

        public void login(String passport, String password) {
            map.clear();
            map.put("account",passport);
            map.put("password",password);
            // Unlike the map-based log-in, this one goes through the service made from
            // BsFactoryInters and sends the identifier under the account key.
            ServiceFactory.createService(BsFactoryInters.class)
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
         * This takes no parameters, so it builds no map and leaves the inherited one as the last
         * call left it.
         */
        public void regInfoStatus() {
            ServiceFactory.createService(FactoryInters.class)
                    .reg_info_status()
                    .compose(new DefaultTransformer<RegisterStatusBean>())
                    .subscribe(new RxSubscriber<RegisterStatusBean>(mView) {
                        @Override
                        public void onNext(RegisterStatusBean registerStatusBean) {
                            mView.getRegInfo(registerStatusBean);
                        }
                    });
        }
    }


}
