/*
 * Sends an account-cancellation request and reports the server's status and message to
 * unBindSuccess. It uses the shared map and the SchedulerTransformer path, like the other
 * HttpResult-only actions.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;

public interface SetCollection {

    interface View extends BaseView {
        void unBindSuccess(int status, String msg);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * Takes no input. The request body is exactly one fixed pair, "unKnow" set to "unKnow",
         * because the map is cleared before that pair is added.
         */
        public void userCancellation() {
            map.clear();
            map.put("unKnow","unKnow");
            ServiceFactory.createService(FactoryInters.class).user_cancellation(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            // Passes on the status code and message unchanged. Any check that the
                            // cancellation succeeded happens in the view.
                            mView.unBindSuccess(value.getStatus(),value.getMessage());
                        }
                    });
        }

    }
}
