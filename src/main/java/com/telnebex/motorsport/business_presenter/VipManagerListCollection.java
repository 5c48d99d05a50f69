/*
 * Presenter contract for a member list: the Presenter sends filter values to the membershipList
 * endpoint and passes the returned list to View.getUserList.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.VipManagerListBean;

import java.util.List;

public interface VipManagerListCollection {
    interface View extends BaseView {
        void getUserList(List<VipManagerListBean> banners);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * Some arguments go out under other keys: membership is sent as type and last_name as
         * name.
         */
        public void membershipList(int membership, String last_name, int protect_num, int birthday_num, boolean deal) {
            map.clear();
            map.put("type", membership);
            map.put("name", last_name);
            map.put("protect_num", protect_num);
            map.put("birthday_num", birthday_num);
            // When deal is true the request carries deal set to 0, and when it is false the key is
            // left out altogether, since the map was just cleared.
            if (deal) {
                map.put("deal", 0);
            }
            ServiceFactory.createService(BsFactoryInters.class)
                    .membershipList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<VipManagerListBean>>(mView) {

                        @Override
                        public void onNext(List<VipManagerListBean> list) {
                            mView.getUserList(list);
                        }

                    });
        }
    }
}
