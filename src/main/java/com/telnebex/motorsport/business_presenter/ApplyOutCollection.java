/*
 * Pairs a view contract with a presenter that submits an out-of-office request, made of a start
 * time, an end time and a destination, and passes the server's status and message to the view. The
 * presenter reuses its inherited map as the request body and answers through addSuccess.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;

/**
 * <pre>
 *  Name : ApplyOutCollection
 *  Description : 外出申请
 * </pre>
 */

public interface ApplyOutCollection {

    interface View extends BaseView {
        void addSuccess(int status, String message);
    }

    class Presenter extends BasePresenter<View> {

        public void attendanceOutAdd(String startTime, String endTime, String destination) {
            map.clear();
            // The times are sent under y_starttime and y_endtime as the caller gives them, with no
            // format check here.
            map.put("y_starttime", startTime);
            map.put("y_endtime", endTime);
            map.put("destination", destination);
            ServiceFactory.createService(BsFactoryInters.class).attendance_out_add(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            // mView is read when the reply arrives, so the view attached at that
                            // moment gets the result.
                            Presenter.this.mView.addSuccess(httpResult.getStatus(), httpResult.getMessage());
                        }
                    });
        }
    }
}
