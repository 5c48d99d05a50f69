/*
 * Loads a ranking list of AchievementBean items and passes it unchanged to the View through
 * getList. The Presenter holds no state of its own, and each call to ranking builds a fresh
 * service and subscription.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.AchievementBean;

import java.util.List;

public interface AchievementCollection {
    class Presenter extends BasePresenter<AchievementCollection.View> {
        /**
         * Sends no parameters; the list reaches getList exactly as the stream emits it, so any
         * sorting or empty-list handling is left to the View.
         */
        public void ranking() {
            ServiceFactory.createService(FactoryInters.class).ranking()
                    .compose(new DefaultTransformer<List<AchievementBean>>())
                    .subscribe(new RxSubscriber<List<AchievementBean>>(mView) {
                        @Override
                        public void onNext(List<AchievementBean> achievementBeen) {
                            mView.getList(achievementBeen);
                        }
                    });
        }
    }

    interface View extends BaseView {
        void getList(List<AchievementBean> list);
    }
}
