/*
 * Requests membership statistics and passes the resulting list to the View. membershipCount takes
 * no arguments and calls membership_count without the shared request map. The DefaultTransformer
 * unwraps the response, so onNext receives the List<StatisticsBean> directly for getList.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.StatisticsBean;

import java.util.List;

public interface StatisticsCollection {

    interface View extends BaseView{
        /**
         * 获取列表
         */
        void getList(List<StatisticsBean> datas);

    }

    class Presenter extends BasePresenter<View>{

        /**
         * 会籍统计
         */
        public void membershipCount(){
            // No map reset is needed, since this request sends no parameters.
            ServiceFactory.createService(BsFactoryInters.class)
                    .membership_count()
                    .compose(new DefaultTransformer<List<StatisticsBean>>())
                    .subscribe(new RxSubscriber<List<StatisticsBean>>(mView) {
                        // Despite the parameter name studyBeans, the elements are StatisticsBean
                        // values, passed on unchanged.
                        @Override
                        public void onNext(List<StatisticsBean> studyBeans) {
                            mView.getList(studyBeans);
                        }
                    });
        }

    }
}
