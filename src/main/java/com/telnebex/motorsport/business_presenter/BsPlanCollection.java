/*
 * Pairs a view contract with a presenter for work plans: it loads plan data filtered by a date
 * range, mobile number and staff name, adds a new plan, or updates an existing one. Each method
 * clears the shared inherited map, fills its own keys and sends them through the service from
 * ServiceFactory. Loading reports through getData, while add and update both report through
 * addSuccess.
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
import com.telnebex.motorsport.bean.bussiness.PlanBean;

/**
 * <pre>
 *  Name : BsPlanCollection
 *  Description : 计划接口
 * </pre>
 */

public interface BsPlanCollection {

    interface View extends BaseView {
        void getData(PlanBean data);

        void addSuccess(int status, String message);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * All four filters are always put into the map, even when the caller passes empty strings;
         * any filtering they cause happens on the server.
         */
        public void planInfo(String startDate, String endDate, String mobile, String staffName) {
            map.clear();
            map.put("start_date", startDate);
            map.put("end_date", endDate);
            map.put("mobile", mobile);
            map.put("staff_name", staffName);
            ServiceFactory.createService(BsFactoryInters.class).plan_info(map)
                    .compose(new DefaultTransformer<PlanBean>())
                    .subscribe(new RxSubscriber<PlanBean>(mView) {
                        @Override
                        public void onNext(PlanBean bean) {
                            Presenter.this.mView.getData(bean);
                        }
                    });
        }

        /**
         * The parameter named data is sent under the key date, together with the summary and plan
         * text.
         */
        public void add_plan(String summary, String plan, String data) {
            map.clear();
            map.put("summary", summary);
            map.put("plan", plan);
            map.put("date", data);
            ServiceFactory.createService(BsFactoryInters.class).add_plan(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            Presenter.this.mView.addSuccess(httpResult.getStatus(), httpResult.getMessage());
                        }
                    });
        }

        /**
         * This sends the same three fields as add_plan plus id, which selects the plan to change.
         */
        public void update_plan(String summary, String plan, String data, int id) {
            map.clear();
            map.put("summary", summary);
            map.put("plan", plan);
            map.put("date", data);
            map.put("id", id);
            ServiceFactory.createService(BsFactoryInters.class).update_plan(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            // Add and update share this callback, so the view must remember which
                            // action it started to tell the two replies apart.
                            Presenter.this.mView.addSuccess(httpResult.getStatus(), httpResult.getMessage());
                        }
                    });
        }
    }
}
