/*
 * Pairs a view contract with a presenter that loads one customer's details by user id and user
 * type and gives the parsed VipUserInfoBean to the view through getUserData. Both values go into
 * the shared inherited map after it is cleared.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.VipUserInfoBean;

/**
 * <pre>
 *  Name : BsCustomInfoCollection
 *  Description : 客户信息带数据接口
 * </pre>
 */

public interface BsCustomInfoCollection {

    interface View extends BaseView {
        void getUserData(VipUserInfoBean data);
    }

    class Presenter extends BasePresenter<View> {

        public void userInfo(int userId, int userType) {
            map.clear();
            // The same user id with a different user_type is a different request, so both keys are
            // always sent together.
            map.put("user_id", userId);
            map.put("user_type", userType);
            ServiceFactory.createService(BsFactoryInters.class).vipUserInfo(map)
                    .compose(new DefaultTransformer<VipUserInfoBean>())
                    .subscribe(new RxSubscriber<VipUserInfoBean>(mView) {
                        @Override
                        public void onNext(VipUserInfoBean bean) {
                            Presenter.this.mView.getUserData(bean);
                        }
                    });
        }
    }
}
