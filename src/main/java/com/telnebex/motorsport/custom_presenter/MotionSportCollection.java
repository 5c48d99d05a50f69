/*
 * Reports the start and end of a course workout to the server through an MVP presenter and view
 * pair. courseMotionStart sends the course id and current time and returns the server's motion id
 * to the view; courseMotionEnd later sends that id with duration and calories and forwards the
 * server's status and message. Both methods rebuild the presenter's shared map before each
 * request.
 */
package com.telnebex.motorsport.custom_presenter;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.sport.MotionStartBean;

/**
 * 功能描述：运动相关
 */
public interface MotionSportCollection {

    class Presenter extends BasePresenter<View> {
        /**
         * The start response is read as a MotionStartBean via DefaultTransformer, while the end
         * call uses SchedulerTransformer and receives the raw HttpResult.
         */
        public void courseMotionStart(int course_id){
            // Clearing first keeps keys from an earlier call, such as motion_id, out of this
            // request.
            map.clear();
            map.put("course_id",course_id);
            // start_time is System.currentTimeMillis, in milliseconds since the epoch.
            map.put("start_time",System.currentTimeMillis());
            ServiceFactory.createService(FactoryInters.class)
                    .course_motion_start(map)
                     .compose(new DefaultTransformer<>())
                     .subscribe(new RxSubscriber<MotionStartBean>(mView) {
                        @Override
                        public void onNext(MotionStartBean result) {
                            mView.getMotionId(result.getMotion_id());
                        }
                    });
        }



        public void courseMotionEnd(int motion_id,int timeSeconds,int consumeCalorie){
            map.clear();
            map.put("motion_id",motion_id);
            // Integer division sends whole minutes and drops the remainder: 125 seconds sends 2,
            // and anything under 60 sends 0.
            map.put("motion_time",timeSeconds/60);
            map.put("consume_calorie",consumeCalorie);
            ServiceFactory.createService(FactoryInters.class)
                    .course_motion_end(map)
                    .compose(new SchedulerTransformer<>())
                     .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // The status and message are passed on unchanged, so the view decides
                            // what counts as success.
                            mView.exitSuccess(result.getStatus(),result.getMessage());
                          }
                    });
        }

    }

    interface View extends BaseView {
        void getMotionId(int motionId);
        void exitSuccess(int status,String message);
    }
}
