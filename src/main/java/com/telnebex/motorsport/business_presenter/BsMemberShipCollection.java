/*
 * Pairs a view contract with a presenter for membership cards: one call loads a user's card
 * information, the other adds a card to a user. Both rebuild the shared inherited map before the
 * request, and replies reach the view through getShipData or addSuccess.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.MembershipBean;

/**
 * <pre>
 *  Name : BsMemberShipCollection
 * </pre>
 */

public interface BsMemberShipCollection {

    interface View extends BaseView {
        void getShipData(MembershipBean data);

        void addSuccess(int status, String message);
    }


    class Presenter extends BasePresenter<View> {

        /**
         * Only user_id is sent, after clearing the map, and the parsed MembershipBean is handed
         * over unchanged.
         */
        public void shipData(int user_id) {
            map.clear();
            map.put("user_id", user_id);
            ServiceFactory.createService(BsFactoryInters.class).cardInfo(map)
                    .compose(new DefaultTransformer<MembershipBean>())
                    .subscribe(new RxSubscriber<MembershipBean>(mView) {
                        @Override
                        public void onNext(MembershipBean membershipBean) {
                            Presenter.this.mView.getShipData(membershipBean);
                        }
                    });
        }

        /**
         * The img argument is sent under the remark key alongside user_id and card_id, and the map
         * is cleared first so that no key from shipData is carried over.
         */
        public void addMembership(int user_id, int card_id, String img, String imgName) {
            map.clear();
            map.put("user_id", user_id);
            map.put("card_id", card_id);
            map.put("remark", img);
            ServiceFactory.createService(BsFactoryInters.class).add_membership(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            // The raw status and message are passed on, and the view decides
                            // whether the add worked.
                            Presenter.this.mView.addSuccess(httpResult.getStatus(), httpResult.getMessage());
                        }
                    });
        }
    }
}
