/*
 * Looks up health consultant data by mobile number and reassigns a user's consultant, reporting
 * each result to the View. Both methods reuse the inherited request map. The lookup unwraps the
 * response to a HealthConsultantBean for getHealthData, while the update keeps the HttpResult
 * wrapper so changeSuccess receives its status and message.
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
import com.telnebex.motorsport.bean.bussiness.HealthConsultantBean;

public interface HealthConsultantCollection {

    interface View extends BaseView{
        /**
         * 获取数据
         */
        void getHealthData(HealthConsultantBean datas);

        /**
         * 更改成功
         */
        void changeSuccess(int status,String msg);

    }

    class Presenter extends BasePresenter<View>{


        /**
         * 健康顾问
         */
        public void consultantList(String mobile){
            // Reset so that user_id or staff_id keys left by consultant_update are not sent with
            // this lookup.
            map.clear();
            map.put("mobile",mobile);
            ServiceFactory.createService(BsFactoryInters.class)
                    .consultantList(map)
                    .compose(new DefaultTransformer<HealthConsultantBean>())
                    .subscribe(new RxSubscriber<HealthConsultantBean>(mView) {
                        @Override
                        public void onNext(HealthConsultantBean datas) {
                            mView.getHealthData(datas);
                        }
                    });
        }

        /**
         * 更换健康顾问
         */
        public void consultant_update(int userId, int staffId){
            // Reset so the mobile key from consultantList does not travel with the update.
            map.clear();
            // The Java parameters userId and staffId are sent under the keys user_id and staff_id.
            map.put("user_id",userId);
            map.put("staff_id",staffId);
            ServiceFactory.createService(BsFactoryInters.class)
                    .consultantUpdate(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        // Status and message are forwarded as received; deciding whether the
                        // change took effect is left to the view.
                        @Override
                        public void onNext(HttpResult result) {
                            mView.changeSuccess(result.getStatus(),result.getMessage());
                        }
                    });
        }
    }
}
