/*
 * Handles the user's collected items: paging through the collection, cancelling one entry and
 * loading the detail of one item. All three methods clear and refill the shared parameter map,
 * then run a request whose answer goes to one View callback. The list and detail calls use
 * DefaultTransformer, whose type argument is what onNext receives. The cancel call keeps the full
 * HttpResult so its status and message can be shown.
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
import com.telnebex.motorsport.bean.home.VideoInfoBean;
import com.telnebex.motorsport.bean.mine.MineCollectBean;

import java.util.List;

public interface MineCollectCollection {
    interface View extends BaseView{
        void getList(List<MineCollectBean> data);
        /**
         * Receives the status and message of the cancel response unchanged, so the status check is
         * left to the view.
         */
        void cancelSuccess(int status,String msg);
        void getInfo(VideoInfoBean info);
    }

    class Presenter extends BasePresenter<View>{
        public void myCollect(int type,int page){
            map.clear();
            map.put("type",type);
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class)
                    .myCollect(map)
                    .compose(new DefaultTransformer<List<MineCollectBean>>())
                    .subscribe(new RxSubscriber<List<MineCollectBean>>(mView) {
                        @Override
                        public void onNext(List<MineCollectBean> data) {
                            mView.getList(data);
                        }
                    });
        }

        /**
         * This method sends the cancel request; its result arrives through the view method of the
         * same name. type and id identify the entry, so cancelSuccess(1, "42") sends type=1 and
         * id="42".
         */
        public void cancelSuccess(int type,String id){
            map.clear();
            map.put("type",type);
            map.put("id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .cancelCollect(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult o) {
                            mView.cancelSuccess(o.getStatus(),o.getMessage());
                        }
                    });
        }

        /**
         * Loads the detail of one item by numeric id through dynamic_info. The result is typed as
         * VideoInfoBean and delivered through getInfo; DynamicInfo(9) sends only id=9.
         */
        public void DynamicInfo(int id){
            map.clear();
            map.put("id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .dynamic_info(map)
                    .compose(new DefaultTransformer<VideoInfoBean>())
                    .subscribe(new RxSubscriber<VideoInfoBean>(mView) {
                        @Override
                        public void onNext(VideoInfoBean data) {
                            mView.getInfo(data);
                        }
                    });
        }
    }
}
