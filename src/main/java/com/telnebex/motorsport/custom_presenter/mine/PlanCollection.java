/*
 * Sends a user's fitness-plan survey and reads back the plan result. planCollection packs eleven
 * string answers into the shared map and reports the HttpResult status and message to addSuccess.
 * planCollectionResults takes no parameters and passes the unwrapped PlanResultBean to
 * getPlanData. Each request goes through the FactoryInters service from ServiceFactory.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.PlanResultBean;

public interface PlanCollection {

    interface View extends BaseView {
        void addSuccess(int status, String msg);
        void getPlanData(PlanResultBean bean);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * Every parameter is a String, so the compiler cannot catch arguments passed in the wrong
         * order. Callers must follow the order trainTime, planDay, then trainFrequency, which
         * differs from the order the keys are put below. Each value is sent under a key spelled
         * exactly like its parameter name.
         */
        public void planCollection(String gender, String age, String weight, String height, String dailySport,
                                   String trainTime, String planDay, String trainFrequency, String destination, String desWeight,
                                   String dietTypes) {
            // Clears keys left in the shared map by any earlier request from this presenter, so
            // only the eleven survey fields are sent.
            map.clear();
            map.put("gender",gender);
            map.put("age",age);
            map.put("weight",weight);
            map.put("height",height);
            map.put("dailySport",dailySport);
            map.put("trainFrequency",trainFrequency);
            map.put("trainTime",trainTime);
            map.put("planDay",planDay);
            map.put("destination",destination);
            map.put("desWeight",desWeight);
            map.put("dietTypes",dietTypes);
            ServiceFactory.createService(FactoryInters.class).plan_collection(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            mView.addSuccess(value.getStatus(),value.getMessage());
                        }
                    });
        }

        /**
         * Neither clears nor reads map, because plan_collection_results takes no arguments.
         * Calling it therefore leaves the previous survey fields sitting in the map.
         */
        public void planCollectionResults() {
            ServiceFactory.createService(FactoryInters.class).plan_collection_results()
                    .compose(new DefaultTransformer<PlanResultBean>())
                    .subscribe(new RxSubscriber<PlanResultBean>(mView) {
                        @Override
                        public void onNext(PlanResultBean value) {
                            // DefaultTransformer has already unwrapped the response, so the view
                            // receives a PlanResultBean directly.
                            mView.getPlanData(value);
                        }
                    });
        }
    }
}
