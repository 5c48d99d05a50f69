/*
 * Loads the message index for one message type and passes the HomeSystemMsgBean to
 * View.getMessageList. staffInfo clears the inherited map, puts only type, and calls messageIndex.
 * Unlike the method of the same name in HomeCollection, it does not hand type back to the view.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.HomeSystemMsgBean;

public interface HomeMsgCollection {

    interface View extends BaseView {
        void getMessageList(HomeSystemMsgBean bean);
    }

    class Presenter extends BasePresenter<View> {

        public void staffInfo(int type) {
            map.clear();
            map.put("type", type);

            ServiceFactory.createService(FactoryInters.class)
                    .messageIndex(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HomeSystemMsgBean>(mView) {
                        @Override
                        public void onNext(HomeSystemMsgBean o) {
                            mView.getMessageList(o);
                        }

                    });
        }
    }
}
