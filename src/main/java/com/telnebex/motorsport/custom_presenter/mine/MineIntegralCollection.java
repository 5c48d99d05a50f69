/*
 * Requests one page of the user's points record for a type and hands the whole response object,
 * not a list, to the view.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.MineIntegralBean;

public interface MineIntegralCollection {
    interface View extends BaseView{
        void getData(MineIntegralBean data);
    }

    class Presenter extends BasePresenter<View>{
        /**
         * Each page arrives as a single MineIntegralBean. myIntegral(0, 1) sends type=0 and
         * page=1, and calls getData once with the answer.
         */
        public void myIntegral(int type,int page){
            map.clear();
            map.put("type",type);
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class)
                    .myIntegral(map)
                    .compose(new DefaultTransformer<MineIntegralBean>())
                    .subscribe(new RxSubscriber<MineIntegralBean>(mView) {
                        @Override
                        public void onNext(MineIntegralBean data) {
                            mView.getData(data);
                        }
                    });
        }
    }
}
