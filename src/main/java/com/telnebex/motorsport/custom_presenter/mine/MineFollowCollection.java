/*
 * Manages the user's follow list: loading one page of follows and cancelling a follow. Both
 * methods clear and refill the shared map. The cancel call also carries the list position through
 * to its callback so the view knows which row the answer belongs to. The list call yields typed
 * items via DefaultTransformer; the cancel call yields the whole HttpResult.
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
import com.telnebex.motorsport.bean.mine.MineFollowBean;

import java.util.List;

public interface MineFollowCollection {
    interface View extends BaseView{
        void getList(List<MineFollowBean> list);
        /**
         * status and msg come from the cancel response. position is the value the caller passed to
         * cancelFollow, not anything returned by the server.
         */
        void cancleSuccess(int status,String msg,int position);
    }

    class Presenter extends BasePresenter<MineFollowCollection.View>{
        public void myFollow(int type, int page){
            map.clear();
            map.put("type",type);
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class)
                    .myFollow(map)
                    .compose(new DefaultTransformer<List<MineFollowBean>>())
                    .subscribe(new RxSubscriber<List<MineFollowBean>>(mView) {
                        @Override
                        public void onNext(List<MineFollowBean> list) {
                            mView.getList(list);
                        }
                    });
        }

        /**
         * position is not sent. The anonymous subscriber captures it, which Java allows because it
         * is never reassigned, and hands it back with the result. For example, cancelFollow(1,
         * "7", 3) sends type=1 and id="7" and reports back position 3.
         */
        public void cancelFollow(int type,String id,int position){
            map.clear();
            map.put("type",type);
            map.put("id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .cancel_follow(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult list) {
                            mView.cancleSuccess(list.getStatus(),list.getMessage(),position);
                        }
                    });
        }
    }
}
