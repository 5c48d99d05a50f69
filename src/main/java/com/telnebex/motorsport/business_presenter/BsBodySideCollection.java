/*
 * Pairs a view contract with a presenter that asks the server for one user's body-test records and
 * hands the parsed BsBodySideBean to the view. The user id is the only request field, and the
 * reply reaches the view through getUserData.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.BsBodySideBean;

/**
 * <pre>
 *  Name : BsBodySideCollection
 *  Description : 商业版 查看体侧接口
 * </pre>
 */

public interface BsBodySideCollection {

    interface View extends BaseView {

        void getUserData(BsBodySideBean data);

    }

    class Presenter extends BasePresenter<View> {

        public void userInfo(int userid) {
            map.clear();
            // The map is cleared first because it is shared across calls, leaving user_id as the
            // only key sent.
            map.put("user_id", userid);
            ServiceFactory.createService(BsFactoryInters.class).user_physical_list(map)
                    .compose(new DefaultTransformer<BsBodySideBean>())
                    .subscribe(new RxSubscriber<BsBodySideBean>(mView) {
                        @Override
                        public void onNext(BsBodySideBean bean) {
                            Presenter.this.mView.getUserData(bean);
                        }
                    });
        }
    }
}
