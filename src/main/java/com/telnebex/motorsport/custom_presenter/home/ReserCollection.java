/*
 * Supports a reservation screen: the View gets course schedules, the coach list and the result of
 * a booking, and the Presenter gets them from the remote API. Each Presenter method clears the
 * request map it inherits from BasePresenter, fills in the query fields and subscribes to the
 * service call. onNext passes the result straight to the matching View callback. The listing calls
 * use DefaultTransformer and deliver the unwrapped payload. The booking call uses
 * SchedulerTransformer and keeps the whole HttpResult, so status and message reach the view.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.CoachListBean;
import com.telnebex.motorsport.bean.home.ReserBean;

import java.util.List;

public interface ReserCollection {
    interface View extends BaseView {


        /**
         * checkNumber is the response's data field as text, or an empty string when the response
         * had no data. bean is the same ReserBean that was passed to courseAdd, so the view knows
         * which slot the result belongs to.
         */
        void addSuccess(int status, String message, String checkNumber, ReserBean bean);

        void getList(List<ReserBean> list);

        void getCoachList(List<CoachListBean> list);
    }

    class Presenter extends BasePresenter<View> {
        public void courseList(String storeId, String date, int type, String courseName, int courseId) {
            // The map is shared by all three methods. Clearing it first drops keys left by an
            // earlier courseAdd, such as schedule_id and staff_id, so they are not sent with the
            // listing query.
            map.clear();
            map.put("store_id", storeId);
            map.put("type", type);
            map.put("date", date);
            map.put("course_id", courseId);
            ServiceFactory.createService(FactoryInters.class)
                    .courseList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<ReserBean>>(mView) {
                        @Override
                        public void onNext(List<ReserBean> list) {
                            mView.getList(list);
                        }
                    });
        }

        public void courseStaff() {
            ServiceFactory.createService(FactoryInters.class)
                    .courseStaff()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<CoachListBean>>(mView) {
                        @Override
                        public void onNext(List<CoachListBean> list) {
                            mView.getCoachList(list);
                        }
                    });
        }

        public void courseAdd(ReserBean data, String storeId) {
            map.clear();
            // Every field of the booking except storeId comes from the chosen ReserBean, so the
            // bean must already hold the schedule date, time, staff, course and schedule ids.
            map.put("date", data.getSchedule_date());
            map.put("school_time", data.getSchool_time());
            map.put("staff_id", data.getStaff_id());
            map.put("store_id", storeId);
            map.put("course_id", data.getCourse_id());
            map.put("schedule_id", data.getSchedule_id());
            ServiceFactory.createService(FactoryInters.class)
                    .courseAdd(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // The null check keeps toString from being called on a response with
                            // no data; in that case addSuccess still runs, with "" as checkNumber.
                            if(result.getData() != null){
                                mView.addSuccess(result.getStatus(), result.getMessage(), result.getData().toString(), data);
                            }else {
                                mView.addSuccess(result.getStatus(), result.getMessage(), "", data);
                            }
                        }
                    });
        }
    }


}
