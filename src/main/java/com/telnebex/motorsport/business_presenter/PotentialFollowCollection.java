/*
 * Records a follow-up on a prospective member and reports the server's status and message to the
 * View. followUp fills the inherited request map with five keys and calls follow_up. It keeps the
 * HttpResult wrapper, so changeSuccess receives the status and message.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;

public interface PotentialFollowCollection {

    interface View extends BaseView{

        /**
         * 跟进成功
         */
        void changeSuccess(int status,String message);

    }

    class Presenter extends BasePresenter<View>{


        /**
         * 跟进
         */
        public void followUp(int user_id, int type, int result,int status,String reason){
            // Reset first because the map is an inherited field shared with any other request from
            // this presenter.
            map.clear();
            map.put("user_id",user_id);
            map.put("type",type);
            map.put("result",result);
            map.put("status",status);
            // The reason argument is sent under the key remark.
            map.put("remark",reason);
            ServiceFactory.createService(BsFactoryInters.class)
                    .follow_up(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        // Inside onNext, the HttpResult parameter named result hides the int
                        // result argument of followUp.
                        @Override
                        public void onNext(HttpResult result) {
                            mView.changeSuccess(result.getStatus(),result.getMessage());
                        }
                    });
        }
    }
}
