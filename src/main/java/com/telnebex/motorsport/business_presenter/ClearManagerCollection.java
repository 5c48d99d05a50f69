/*
 * Pairs a view contract with a presenter that loads the cleaning-task list for one date and gives
 * it to the view through getList. Each call clears the shared inherited map so that date is the
 * only key sent.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.ClearManagerBean;

import java.util.List;

/**
 * <pre>
 *  Name : ClearManagerCollection
 *  Description : 清洁管理
 * </pre>
 */

public interface ClearManagerCollection {

    interface View extends BaseView {
        void getList(List<ClearManagerBean> list);
    }

    class Presenter extends BasePresenter<View> {

        public void cleaningList(String date) {
            map.clear();
            // The date string is sent as given, so its format must be one the server accepts.
            map.put("date", date);
            ServiceFactory.createService(BsFactoryInters.class).cleaning_list(map)
                    .compose(new DefaultTransformer<List<ClearManagerBean>>())
                    .subscribe(new RxSubscriber<List<ClearManagerBean>>(mView) {
                        @Override
                        public void onNext(List<ClearManagerBean> list) {
                            // The list goes to the view unchanged, in the order the server
                            // returned it.
                            Presenter.this.mView.getList(list);
                        }
                    });
        }
    }
}
