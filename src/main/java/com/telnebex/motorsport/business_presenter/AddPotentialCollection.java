/*
 * Pairs a view contract with a presenter that sends one new prospect's details to the server and
 * hands the reply's status and message back to the view. The presenter fills its inherited request
 * map, posts it through the service that ServiceFactory builds, and calls addSuccess when the
 * result arrives.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;

/**
 * <pre>
 *  Name : AddPotentialCollection
 *  Description : 添加潜客
 * </pre>
 */

public interface AddPotentialCollection {

    interface View extends BaseView {
        void addSuccess(int status, String message);
    }

    class Presenter extends BasePresenter<View> {

        public void AddPotential(String name, int sex, String mobile, int channel, String remark) {
            // The map is inherited and reused by every call on this presenter, so it is emptied
            // first to keep keys from an earlier request out of this one.
            map.clear();
            map.put("name", name);
            map.put("sex", sex);
            map.put("mobile", mobile);
            map.put("channel", channel);
            map.put("remark", remark);
            ServiceFactory.createService(BsFactoryInters.class).add_sneak(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            Presenter.this.mView.addSuccess(httpResult.getStatus(), httpResult.getMessage());
                        }
                    });
        }
    }
}
