/*
 * Fetches the list of deal items for a date and delivers it to the View. dealList resets the
 * inherited request map to a single date key and calls dealList on the service. The
 * DefaultTransformer unwraps the response, so onNext receives the List<MineDealBean> directly.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.MineDealBean;

import java.util.List;

public interface MineDealCollection {
    interface View extends BaseView{
        /**
         * 获取数据
         */
        void getDealListData(List<MineDealBean> datas);

    }

    class Presenter extends BasePresenter<View>{

        /**
         * 按日期获取列表
         */
        public void dealList(String date){
            // Clearing is needed because the map field persists between calls on this presenter.
            map.clear();
            map.put("date",date);
            ServiceFactory.createService(BsFactoryInters.class)
                    .dealList(map)
                    .compose(new DefaultTransformer<List<MineDealBean>>())
                    .subscribe(new RxSubscriber<List<MineDealBean>>(mView) {
                        // The list is passed on as received, without filtering or sorting.
                        @Override
                        public void onNext(List<MineDealBean> beans) {
                           mView.getDealListData(beans);
                        }
                    });
        }
    }
}
