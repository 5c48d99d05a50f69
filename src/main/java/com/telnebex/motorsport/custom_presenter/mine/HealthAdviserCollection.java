/*
 * Connects the health-visitor screens to three server calls: one lists candidates, one binds the
 * user to a chosen staff member, and one fetches the adviser already bound. Each presenter method
 * builds the service from FactoryInters, runs the call through a transformer and hands the result
 * to the matching View callback, so results come back asynchronously through the view rather than
 * as return values. The list and adviser fetches use DefaultTransformer, whose type argument is
 * what onNext receives. The bind call keeps the whole HttpResult so its status and message reach
 * the view.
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
import com.telnebex.motorsport.bean.mine.AdviserBean;
import com.telnebex.motorsport.bean.mine.SelectAdviserBean;

import java.util.List;

public interface HealthAdviserCollection {
    interface View extends BaseView{
        //通用数据
        void getList(List<SelectAdviserBean> list);

        /**
         * Called with the status and message straight from the bind response. This presenter does
         * not check them, so a refused bind also arrives through this method.
         */
        void bindSuccess(int status,String msg);

        void getMineAdviser(AdviserBean list);
    }

    class Presenter extends BasePresenter<HealthAdviserCollection.View> {
        public void healthVisitor(){
            ServiceFactory.createService(FactoryInters.class)
                    .healthVisitor(map)
                    .compose(new DefaultTransformer<List<SelectAdviserBean>>())
                    .subscribe(new RxSubscriber<List<SelectAdviserBean>>(mView) {
                        @Override
                        public void onNext(List<SelectAdviserBean> list) {
                            mView.getList(list);
                        }
                    });
        }

        public void bindHealthVisitor(int id){
            // map is the presenter's shared parameter map. It is cleared first so keys left by an
            // earlier request are not sent with the bind; bindHealthVisitor(12) sends only
            // staff_id=12.
            map.clear();
            map.put("staff_id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .bindHealthVisitor(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.bindSuccess(httpResult.getStatus(),httpResult.getMessage());
                        }
                    });
        }

        public void myHealthVisitor(){
            ServiceFactory.createService(FactoryInters.class)
                    .myHealthVisitor()
                    .compose(new DefaultTransformer<AdviserBean>())
                    .subscribe(new RxSubscriber<AdviserBean>(mView) {
                        @Override
                        public void onNext(AdviserBean list) {
                            mView.getMineAdviser(list);
                        }
                    });
        }
    }
}
