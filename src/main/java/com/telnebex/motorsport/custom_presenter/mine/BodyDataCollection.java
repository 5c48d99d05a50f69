/*
 * Reads and saves a user's body measurements: bodyData fetches the stored values for the View, and
 * addBodyData posts new ones as strings. Only the write uses the presenter's inherited map, which
 * is cleared first so each save carries exactly the eight measurement fields. The isRefreshUser
 * flag never reaches the server; it travels with the callback so the View can decide what to do
 * after a save.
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
import com.telnebex.motorsport.bean.mine.BodyDataBean;

public interface BodyDataCollection {
    class Presenter extends BasePresenter<BodyDataCollection.View> {
        public void bodyData() {
            ServiceFactory.createService(FactoryInters.class).bodyData()
                    .compose(new DefaultTransformer<BodyDataBean>())
                    .subscribe(new RxSubscriber<BodyDataBean>(mView) {
                        @Override
                        public void onNext(BodyDataBean bodyDataBean) {
                            mView.getData(bodyDataBean);
                        }
                    });
        }

        /**
         * All values are sent as given, with no parsing or range checks here, so the View is
         * responsible for formatting the numbers.
         */
        public void addBodyData(String weight, String chest, String hip, String waistline, String height,
                                String mbi, String rest_hr, String max_hr, boolean isRefreshUser) {
            map.clear();
            map.put("weight", weight);
            map.put("chest", chest);
            map.put("hip", hip);
            map.put("waistline", waistline);
            map.put("height", height);
            map.put("mbi", mbi);
            map.put("rest_hr", rest_hr);
            map.put("max_hr", max_hr);
            ServiceFactory.createService(FactoryInters.class).addBodyData(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // Status and message are passed through untouched, so the View must
                            // check the status itself to tell success from failure.
                            mView.addBodyDataSuccess(result.getStatus(), result.getMessage(), isRefreshUser);
                        }
                    });
        }
    }

    interface View extends BaseView {
        void addBodyDataSuccess(int status, String message, boolean isRefreshUser);

        void uploadSuccess(int status, String message);

        void getData(BodyDataBean bodyDataBean);
    }
}
