/*
 * Presenter contract for a personal work-time schedule: one call loads the schedule entries into
 * View.getTimeData, and two calls add or update an entry and report the server's status and
 * message through View.setSuccess. Loading uses DefaultTransformer with a subscriber typed on the
 * entry list, while the writes use SchedulerTransformer with a subscriber typed on HttpResult
 * itself, so the View gets the response status rather than a data payload.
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
import com.telnebex.motorsport.bean.bussiness.WorkTimeBean;

import java.util.List;

public interface WorkTimeCollection {
    interface View extends BaseView {
        void getTimeData(List<WorkTimeBean> list);

        void setSuccess(int status, String message);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * Takes no parameters and never touches the shared map.
         */
        public void personalSchedule() {
            ServiceFactory.createService(BsFactoryInters.class)
                    .personal_schedule()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<WorkTimeBean>>(mView) {

                        @Override
                        public void onNext(List<WorkTimeBean> list) {
                            mView.getTimeData(list);
                        }

                    });
        }

        public void add_personal_time(String time) {
            map.clear();
            // The whole schedule value travels as one string under the key data, and its format is
            // set by the caller.
            map.put("data", time);
            ServiceFactory.createService(BsFactoryInters.class)
                    .add_personal_time(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {

                        @Override
                        public void onNext(HttpResult list) {
                            mView.setSuccess(list.getStatus(), list.getMessage());
                        }

                    });
        }

        public void update_personal_time(int id, String time) {
            map.clear();
            // Same request as add_personal_time plus the id of the entry to change.
            map.put("id", id);
            map.put("data", time);
            ServiceFactory.createService(BsFactoryInters.class)
                    .update_personal_time(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {

                        @Override
                        public void onNext(HttpResult list) {
                            mView.setSuccess(list.getStatus(), list.getMessage());
                        }

                    });
        }
    }
}
