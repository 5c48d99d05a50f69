/*
 * Loads nearby rooms with a single parameterless request and passes the unwrapped MoreRoomBean
 * list to View.getList.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.MoreRoomBean;

import java.util.List;

public interface MoreRoomCollection {

    interface View extends BaseView {
        void getList(List<MoreRoomBean> resultList);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * The request takes no arguments, so the inherited map is neither cleared nor filled.
         */
        public void storeNearby() {
            ServiceFactory.createService(FactoryInters.class)
                    .storeNearby()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<MoreRoomBean>>(mView) {
                        @Override
                        public void onNext(List<MoreRoomBean> o) {
                            mView.getList(o);
                        }

                    });
        }
    }
}
