/*
 * Presenter contract for a timetable screen: the View receives either a list of schedule entries
 * or the detail of one course, and the Presenter builds request parameters and calls the matching
 * BsFactoryInters endpoint. Each request clears the inherited map, fills it, runs the call through
 * DefaultTransformer and hands the onNext payload straight to the View, leaving error handling to
 * RxSubscriber.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.TimeTableBean;
import com.telnebex.motorsport.bean.bussiness.TimeTableListBean;

import java.util.List;

public interface TimeTableCollection {
    interface View extends BaseView {
        void getTimeTable(List<TimeTableBean> list);

        void getDetailDate(TimeTableListBean bean);
    }

    class Presenter extends BasePresenter<View> {

        public void myCourseSchedule(String date, int page) {
            // The parameter map is shared by every request of this presenter, so it is cleared
            // first to keep keys from an earlier call out of this one.
            map.clear();
            map.put("date", date);
            map.put("page", page);
            ServiceFactory.createService(BsFactoryInters.class)
                    .my_course_schedule(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<TimeTableBean>>(mView) {

                        @Override
                        public void onNext(List<TimeTableBean> list) {
                            mView.getTimeTable(list);
                        }

                    });
        }

        /**
         * Sends the four course fields as given, and the result reaches the View later through
         * getDetailDate.
         */
        public void courseInfo(int id, int course_type, int schedule_id, String schedule_date) {
            map.clear();
            map.put("id", id);
            map.put("course_type", course_type);//数字参数
            map.put("schedule_id", schedule_id);//数字参数
            map.put("schedule_date", schedule_date);
            ServiceFactory.createService(BsFactoryInters.class)
                    .course_info(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<TimeTableListBean>(mView) {

                        @Override
                        public void onNext(TimeTableListBean list) {
                            mView.getDetailDate(list);
                        }

                    });
        }
    }
}
