/*
 * Pairs a view contract with a presenter that loads the coach ranking and gives the parsed
 * CoachRankBean to the view through getData. The request takes no caller input; it clears the
 * shared inherited map and sends fixed paging values.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.CoachRankBean;

/**
 * <pre>
 *  Name : CoachRankCollection
 *  Description : 教练排行数据
 * </pre>
 */

public interface CoachRankCollection {

    interface View extends BaseView {
        void getData(CoachRankBean data);
    }

    class Presenter extends BasePresenter<View> {

        public void staff_order() {
            map.clear();
            // The page is always 1 and the size always 50, so this call only ever asks for the
            // first 50 entries and never pages further.
            map.put("page", 1);
            map.put("pageSize", 50);
            ServiceFactory.createService(BsFactoryInters.class).staff_order(map)
                    .compose(new DefaultTransformer<CoachRankBean>())
                    .subscribe(new RxSubscriber<CoachRankBean>(mView) {
                        @Override
                        public void onNext(CoachRankBean bean) {
                            Presenter.this.mView.getData(bean);
                        }
                    });
        }
    }
}
