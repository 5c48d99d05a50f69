/*
 * Lists the user's store cards and sets one store as the main one. The list call passes typed
 * items to getList. setMain keeps the full HttpResult, so the view receives the status, the
 * message, the payload as text and the position the caller gave. Both methods share the
 * presenter's parameter map, which setMain clears before use.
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
import com.telnebex.motorsport.bean.mine.MineRoomBean;

import java.util.List;

public interface MineRoomCollection {
    interface View extends BaseView{
        void getList(List<MineRoomBean> list);
        /**
         * pic is the response payload in string form, and position echoes the setMain argument.
         */
        void setSuccess(int status,String msg,String pic,int position);
    }

    class Presenter extends BasePresenter<MineRoomCollection.View>{
        public void storeUserCard(){
            ServiceFactory.createService(FactoryInters.class)
                    .store_user_card()
                    .compose(new DefaultTransformer<List<MineRoomBean>>())
                    .subscribe(new RxSubscriber<List<MineRoomBean>>(mView) {
                        @Override
                        public void onNext(List<MineRoomBean> o) {
                            mView.getList(o);
                        }
                    });
        }

        public void setMain(int storeId,int position){
            map.clear();
            map.put("store_id",storeId);
            // position is both sent to the server and captured for the callback.
            map.put("position",position);
            ServiceFactory.createService(FactoryInters.class)
                    .set_main(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult o) {
                            // getData() must not be null here, since toString is called on it
                            // before the view is reached.
                            mView.setSuccess(o.getStatus(),o.getMessage(),o.getData().toString(),position);
                        }
                    });
        }
    }
}
