/*
 * Loads and submits a user's physical test results: userPhysicalList fetches the current
 * BodySideBean for getData, and addUserPhysical posts five scores and reports the outcome through
 * uploadSuccess. The write goes through the presenter's inherited map, which is cleared before
 * filling so no keys from an earlier request are sent along.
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
import com.telnebex.motorsport.bean.mine.BodySideBean;

public interface BodySideCollection {
    class Presenter extends BasePresenter<BodySideCollection.View> {
        public void userPhysicalList() {
            ServiceFactory.createService(FactoryInters.class).userPhysicalList()
                    .compose(new DefaultTransformer<BodySideBean>())
                    .subscribe(new RxSubscriber<BodySideBean>(mView) {
                        @Override
                        public void onNext(BodySideBean bodySideBean) {
                            mView.getData(bodySideBean);
                        }
                    });
        }

        /**
         * Every argument goes into the map as given, nulls and empty strings included; no
         * validation happens here.
         */
        public void addUserPhysical(String abdominal_muscle, String pectoral_muscle, String cardiopulmonary,
                                    String lower_limbs, String hip_joint) {
            map.clear();
            map.put("abdominal_muscle", abdominal_muscle);
            map.put("pectoral_muscle", pectoral_muscle);
            map.put("cardiopulmonary", cardiopulmonary);
            map.put("lower_limbs", lower_limbs);
            map.put("hip_joint", hip_joint);
            ServiceFactory.createService(FactoryInters.class).addUserPhysical(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // The callback name does not imply success; the View receives the raw
                            // status and message and must check the status.
                            mView.uploadSuccess(result.getStatus(), result.getMessage());
                        }
                    });
        }
    }

    interface View extends BaseView {
        void uploadSuccess(int status, String message);

        void getData(BodySideBean bodySideBean);
    }
}
