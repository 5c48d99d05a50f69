/*
 * Pages through membership information for one user and hands the list to the View. membershipInfo
 * resets the inherited request map, adds user_id and page, and calls membershipInfo on the
 * service. The DefaultTransformer unwraps the response, so onNext receives the
 * List<PotentialMembershipBean> directly.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.PotentialMembershipBean;

import java.util.List;

public interface PotentialMembershipCollection {

    interface View extends BaseView{
        /**
         * 获取列表
         */
        void getMemberList(List<PotentialMembershipBean> datas);

    }

    class Presenter extends BasePresenter<View>{


        /**
         * 会籍信息
         */
        public void membershipInfo(int userId,int page){
            // Clearing keeps keys from any earlier request on this presenter out of this one.
            map.clear();
            // The userId parameter is sent under the key user_id.
            map.put("user_id",userId);
            map.put("page",page);
            ServiceFactory.createService(BsFactoryInters.class)
                    .membershipInfo(map)
                    .compose(new DefaultTransformer<List<PotentialMembershipBean>>())
                    .subscribe(new RxSubscriber<List<PotentialMembershipBean>>(mView) {
                        @Override
                        public void onNext(List<PotentialMembershipBean> potentialMembershipBeans) {
                            mView.getMemberList(potentialMembershipBeans);
                        }
                    });
        }
    }
}
