/*
 * Fetches the user's invite code and passes it to the view as text. The call keeps the whole
 * HttpResult, and onNext turns its data payload into a String before calling getData.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;

public interface InvitationCollection {
    interface View extends BaseView{
        //通用数据
        void getData(String data);
    }

    class Presenter extends BasePresenter<InvitationCollection.View> {
        public void getData(){
            ServiceFactory.createService(FactoryInters.class)
                    .myInviteCode()
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult data) {
                            // The payload is converted with toString, so whatever type it was
                            // parsed into reaches the view in its string form. A null payload
                            // would throw here instead of reaching the view.
                            mView.getData(data.getData().toString());
                        }
                    });
        }
    }
}
