/*
 * Fetches the coach's course list with no parameters and hands it to the View through getList; the
 * Presenter keeps no state between calls.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.CoachClassBean;

import java.util.List;

public interface CoachClassCollection {
    class Presenter extends BasePresenter<CoachClassCollection.View> {
        /**
         * The endpoint called is my_coach, whose name differs from the method's, and the View
         * receives whatever list the stream emits.
         */
        public void courseListSit() {
            ServiceFactory.createService(FactoryInters.class).my_coach()
                    .compose(new DefaultTransformer<List<CoachClassBean>>())
                    .subscribe(new RxSubscriber<List<CoachClassBean>>(mView) {
                        @Override
                        public void onNext(List<CoachClassBean> coachClassBeen) {
                            mView.getList(coachClassBeen);
                        }
                    });
        }
    }

    interface View extends BaseView {
        void getList(List<CoachClassBean> list);
    }
}
