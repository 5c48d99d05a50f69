/*
 * Changes the account phone number. sendCode asks for a verification code for a mobile number and
 * scene, and setMobile submits the mobile, the code and a type. The two report to separate
 * callbacks, sendSuccess and updateSuccess, so the view can tell which step answered. Both clear
 * the inherited map first.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;

public interface UpdatePhoneCollection {

    interface View extends BaseView {
        void sendSuccess(int status, String msg);
        void updateSuccess(int status, String msg);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * code_scene is sent as an int under "code_scene". Which scene each value means is defined
         * by the server.
         */
        public void sendCode(String mobile,int code_scene) {
            // Clearing stops a code or type key from an earlier setMobile call being sent with a
            // new code request.
            map.clear();
            map.put("mobile",mobile);
            map.put("code_scene",code_scene);
            ServiceFactory.createService(FactoryInters.class).sendCoder(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            mView.sendSuccess(value.getStatus(),value.getMessage());
                        }
                    });
        }

        /**
         * Sends mobile, code and type together under those same key names. The view gets the
         * outcome through updateSuccess.
         */
        public void setMobile(String mobile,String code,int type) {
            map.clear();
            map.put("mobile",mobile);
            map.put("code",code);
            map.put("type",type);
            ServiceFactory.createService(FactoryInters.class).setMobile(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            mView.updateSuccess(value.getStatus(),value.getMessage());
                        }
                    });
        }
    }
}
