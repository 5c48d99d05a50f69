/*
 * Loads pages of incoming friend requests and answers one of them. The answer's result goes to a
 * delete callback or an accept-style callback, chosen by its type. Both methods rebuild the shared
 * request map before calling FactoryInters. The position is only held in the closure so the view
 * can update the matching row.
 */
package com.telnebex.motorsport.custom_presenter.community;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.community.FriendsApplyBean;

import java.util.List;

public interface FriendsApplyCollection {

    interface View extends BaseView{

        void getFriendsApplyList(List<FriendsApplyBean> list);

        void deleteSuccess(int status, String message, int position);

        void addSuccess(int status, String message, int position,int addState);
    }

    class Presenter extends BasePresenter<View>{

        public void friendRequestList(int page){
            map.clear();
            // Only the page number is sent, and the list arrives already unwrapped from any
            // HttpResult.
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class)
                    .friend_request_list(map)
                    .compose(new DefaultTransformer<List<FriendsApplyBean>>())
                    .subscribe(new RxSubscriber<List<FriendsApplyBean>>(mView) {
                        @Override
                        public void onNext(List<FriendsApplyBean> list) {
                            mView.getFriendsApplyList(list);
                        }
                    });
        }

        public void friendDealwith(int msgId,int type,int position){
            map.clear();
            map.put("msg_id",msgId);
            // type is sent as is, and the same value also chooses the callback below.
            map.put("type",type);
            ServiceFactory.createService(FactoryInters.class)
                    .friend_request_dealwith(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // Type 3 is treated as deletion and reported through deleteSuccess.
                            // Every other value, for example 1 or 2, goes to addSuccess with that
                            // same value as addState.
                            if (type == 3){
                                mView.deleteSuccess(result.getStatus(),result.getMessage(),position);
                            }else {
                                mView.addSuccess(result.getStatus(),result.getMessage(),position,type);
                            }
                        }
                    });
        }
    }
}
