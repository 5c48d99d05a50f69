/*
 * Presenter for the screen that links a mobile number to an account. sendCode asks the server to
 * send a code to the number, and bindUser sends the number and that code back, adding an open type
 * and id when one is given. Both build their request in the inherited map and send it through the
 * service from ServiceFactory. sendCode hands the view the raw status and message, and bindUser
 * hands it a parsed LoginBean.
 */
package com.telnebex.motorsport.custom_presenter.login;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.Login.LoginBean;

public interface BindMobileCollection {
    interface LoginView extends BaseView {
        void setLogin(LoginBean bean);

        void sendSuccess(int status, String Message);
    }

    class LoginPresenter extends BasePresenter<LoginView> {
        public void sendCode(String mobile) {
            // The map is an inherited field reused from call to call, so it is emptied before each
            // request is built.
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
        public void bindUser(String mobile, String code, int type, String openId) {
            map.clear();
            map.put("mobile",mobile);
            map.put("code",code);
            // A type of 0 binds by mobile and code alone, and any other type adds open_type and
            // open_id. The clear above keeps those two keys from an earlier call with, say, type 2
            // out of a later call with type 0.
            if(type!=0){
                map.put("open_type",type);
                map.put("open_id",openId);
            }
            ServiceFactory.createService(FactoryInters.class)
                    .bind_user(map)
                    .compose(new DefaultTransformer<LoginBean>())
                    .subscribe(new RxSubscriber<LoginBean>(mView) {
                        @Override
                        public void onNext(LoginBean loginBean) {
                            mView.setLogin(loginBean);
                        }
                    });
        }
    }
}
