/*
 * Fetches the content of one study material by id and delivers it to the View as text.
 * materialContent resets the inherited request map to a single id key and keeps the HttpResult
 * wrapper. It then passes the status, the message and the payload rendered with toString to
 * getData.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;

public interface StudyDetailCollection {

    interface View extends BaseView{
        /**
         * 获取资料内容
         */
        void getData(int status,String message,String data);

    }

    class Presenter extends BasePresenter<View>{

        /**
         * 资料内容
         */
        public void materialContent(int id){
            map.clear();
            map.put("id",id);
            ServiceFactory.createService(BsFactoryInters.class)
                    .material_content(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // A null payload stays null, so toString is never called on null; any
                            // other payload reaches the view in its toString form, whatever its
                            // type.
                            mView.getData(result.getStatus(),result.getMessage(),result.getData() == null ? null : result.getData().toString());
                        }
                    });
        }


    }
}
