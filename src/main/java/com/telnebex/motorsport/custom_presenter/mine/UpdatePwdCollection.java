/*
 * Changes the account password by sending the old password, the new one and its confirmation, then
 * passes the server's status and message to updateSuccess.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;

public interface UpdatePwdCollection {

    interface View extends BaseView {
        void updateSuccess(int status, String msg);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * The three strings are sent unchanged and are not compared here. A mismatch between
         * password and confirm_pwd is only caught if the server checks for it.
         */
        public void modifyPassword(String old_password,String password,String confirm_pwd) {
            // Clears keys left from any earlier request by this presenter.
            map.clear();
            map.put("old_password",old_password);
            map.put("password",password);
            map.put("confirm_pwd",confirm_pwd);
            ServiceFactory.createService(FactoryInters.class).modify_password(map)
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
