/*
 * Pairs a view contract with a presenter for lesson bookings: one call loads a page of bookings,
 * the other confirms or otherwise updates a single booking. Each call rebuilds the shared
 * inherited map, sends it through the service from ServiceFactory, and reports back through
 * getList or updataSuccess.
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
import com.telnebex.motorsport.bean.bussiness.CourseApplyBean;

import java.util.List;

/**
 * <pre>
 *  Name : BsCourseApplyCollection
 *  Description : 课时预约接口
 * </pre>
 */

public interface BsCourseApplyCollection {

    interface View extends BaseView {
        void getList(List<CourseApplyBean> list);

        void updataSuccess(int status, String message, int position, int type);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * Only the page number is sent, so each call fetches one page and the view decides whether
         * to append or replace it.
         */
        public void reservation(int page) {
            map.clear();
            map.put("page", page);
            ServiceFactory.createService(BsFactoryInters.class).reservation(map)
                    .compose(new DefaultTransformer<List<CourseApplyBean>>())
                    .subscribe(new RxSubscriber<List<CourseApplyBean>>(mView) {
                        @Override
                        public void onNext(List<CourseApplyBean> bean) {
                            Presenter.this.mView.getList(bean);
                        }
                    });
        }

        /**
         * Only reservation_id and type go to the server; position never leaves the device and is
         * passed back with type so the view can update the matching row, for example row 3 after a
         * confirm with type 1.
         */
        public void confirm(int reservationId, int type, int position) {
            map.clear();
            map.put("reservation_id", reservationId);
            map.put("type", type);
            ServiceFactory.createService(BsFactoryInters.class).confirm(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            Presenter.this.mView.updataSuccess(httpResult.getStatus(), httpResult.getMessage(), position, type);
                        }
                    });
        }
    }
}
