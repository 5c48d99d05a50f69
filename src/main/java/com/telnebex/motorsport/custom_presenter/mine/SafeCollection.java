/*
 * Reads the account-security summary and binds third-party login accounts. accountSafety fetches a
 * SafeBean through DefaultTransformer and shows it with getData. setOauth sends a login type and
 * an open id and reports the raw HttpResult status and message through setSuccess. Only setOauth
 * uses the shared map.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.SafeBean;

public interface SafeCollection {

    interface View extends BaseView {
        void getData(SafeBean bean);
        void setSuccess(int status, String msg);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * Has no parameters and leaves map untouched. The response is unwrapped into a SafeBean
         * before it reaches the view.
         */
        public void accountSafety() {
            ServiceFactory.createService(FactoryInters.class).account_safety()
                    .compose(new DefaultTransformer<SafeBean>())
                    .subscribe(new RxSubscriber<SafeBean>(mView) {
                        @Override
                        public void onNext(SafeBean value) {
                            mView.getData(value);
                        }
                    });
        }

        /**
         * The type int and the open_id string go under the keys "type" and "open_id". What each
         * type code means is decided by the server, not here.
         */
        public void setOauth(int type,String open_id) {
            // Clearing ensures no key from an earlier request is sent along with the binding
            // request.
            map.clear();
            map.put("type",type);
            map.put("open_id",open_id);
            ServiceFactory.createService(FactoryInters.class).set_oauth(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            // Status and message are passed on as received. The view decides
                            // whether the status means the binding succeeded.
                            mView.setSuccess(value.getStatus(),value.getMessage());
                        }
                    });
        }
    }
}
