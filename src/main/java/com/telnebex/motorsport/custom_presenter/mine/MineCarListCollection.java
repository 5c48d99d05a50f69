/*
 * Fetches the user's car list with no parameters and forwards it to the view. The result reaches
 * the view only through getList, which is called from onNext once the transformed response
 * arrives.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.MineCarListBean;

import java.util.List;

public interface MineCarListCollection {
    interface View extends BaseView{
        //通用数据
        void getList(List<MineCarListBean> list);
    }

    class Presenter extends BasePresenter<MineCarListCollection.View> {
        /**
         * Takes no arguments and neither reads nor clears the shared parameter map. It can be
         * called again to refresh: each call issues a fresh request and calls getList again with
         * the new list.
         */
        public void userCarList(){
            ServiceFactory.createService(FactoryInters.class)
                    .userCarList()
                    .compose(new DefaultTransformer<List<MineCarListBean>>())
                    .subscribe(new RxSubscriber<List<MineCarListBean>>(mView) {
                        @Override
                        public void onNext(List<MineCarListBean> list) {
                            mView.getList(list);
                        }
                    });
        }
    }
}
