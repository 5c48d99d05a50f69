/*
 * Books a class with a coach in two steps that share the same ids. courseAddSitInfo sends order,
 * course and staff ids with a date and shows the returned ToCacheClassBean. courseAddSit sends the
 * same ids with a date_time and reports the HttpResult status and message. Both clear the shared
 * map before filling it.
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
import com.telnebex.motorsport.bean.mine.ToCacheClassBean;

public interface ToCoachClassCollection {

    interface View extends BaseView {
        void getData(ToCacheClassBean bean);
        void addSuccess(int status, String msg);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * The ids go under "order_id", "course_id" and "staff_id", and the day goes under "date".
         * The date string is passed through as given, so its format is set by the caller.
         */
        public void courseAddSitInfo(int order_id,int course_id,int staff_id,String date) {
            // Clears the shared map so a date_time key from courseAddSit cannot go out alongside
            // date.
            map.clear();
            map.put("order_id",order_id);
            map.put("course_id",course_id);
            map.put("staff_id",staff_id);
            map.put("date",date);
            ServiceFactory.createService(FactoryInters.class).course_add_sit_info(map)
                    .compose(new DefaultTransformer<ToCacheClassBean>())
                    .subscribe(new RxSubscriber<ToCacheClassBean>(mView) {
                        @Override
                        public void onNext(ToCacheClassBean value) {
                            mView.getData(value);
                        }
                    });
        }

        /**
         * Uses the same three ids as courseAddSitInfo but sends the chosen time under the key
         * "date_time" instead of "date".
         */
        public void courseAddSit(int order_id,int course_id,int staff_id,String date_time) {
            map.clear();
            map.put("order_id",order_id);
            map.put("course_id",course_id);
            map.put("staff_id",staff_id);
            map.put("date_time",date_time);
            ServiceFactory.createService(FactoryInters.class).course_add_sit(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            // Only status and message are passed on. No booking details come back
                            // through this callback.
                            mView.addSuccess(value.getStatus(),value.getMessage());
                        }
                    });
        }
    }
}
