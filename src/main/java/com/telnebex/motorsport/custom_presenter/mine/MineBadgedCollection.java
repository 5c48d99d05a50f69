/*
 * Requests the user's badges of one type and delivers the list to the view through getList. The
 * parameter map is emptied before the type is set, so each request carries only that key.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.MineBadgedBean;

import java.util.List;

public interface MineBadgedCollection {
    interface View extends BaseView{
        //通用数据
        void getList(List<MineBadgedBean> list);
    }

    class Presenter extends BasePresenter<MineBadgedCollection.View> {
        /**
         * position becomes the type parameter. badge(0) sends just type=0, and the list from the
         * response is passed on unchanged.
         */
        public void badge(int position){
            map.clear();
            map.put("type",position);
            ServiceFactory.createService(FactoryInters.class)
                    .badge(map)
                    .compose(new DefaultTransformer<List<MineBadgedBean>>())
                    .subscribe(new RxSubscriber<List<MineBadgedBean>>(mView) {
                        @Override
                        public void onNext(List<MineBadgedBean> list) {
                            mView.getList(list);
                        }
                    });
        }
    }
}
