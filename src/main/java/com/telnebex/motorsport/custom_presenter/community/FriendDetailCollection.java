/*
 * Drives a user profile screen: it loads the profile, fetches IM data for the user, sends a friend
 * request, follows or unfollows the user, and adds or removes a favourite. Each method clears and
 * refills the shared request map, calls one FactoryInters endpoint and forwards the result to a
 * single View callback. Profile and IM requests deliver typed beans, while the action calls pass
 * on the HttpResult status and message. Follow and unfollow both report through onFollow, so the
 * view has to remember which one it started.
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
import com.telnebex.motorsport.bean.community.CreateImBean;
import com.telnebex.motorsport.bean.community.FriendDetailBean;

public interface FriendDetailCollection {

    interface View extends BaseView{

        void getFriendInfo(FriendDetailBean bean);

        void getImData(CreateImBean bean);

        void onFollow(int status, String message);

        void onAdd(int status, String message);

        void onCollect(int status, String msg, int position, String type);
    }

    class Presenter extends BasePresenter<View> {

        public void getFriendInfo(String id){
            map.clear();
            // The user is keyed as user_sn here and in createImUser, whereas friendAdd uses no_sn
            // and friendFollow uses no_id.
            map.put("user_sn",id);
            ServiceFactory.createService(FactoryInters.class)
                    .get_friend_info(map)
                    .compose(new DefaultTransformer<FriendDetailBean>())
                    .subscribe(new RxSubscriber<FriendDetailBean>(mView) {
                        @Override
                        public void onNext(FriendDetailBean friendDetailBean) {
                            mView.getFriendInfo(friendDetailBean);
                        }
                    });
        }

        /**
         * 移除收藏
         */
        public void cancelCollect( int position,  int id) {
            map.clear();
            // Removal sends type "5" with the id, and the view then gets "0" as the new favourite
            // state.
            map.put("type", "5");
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .cancelCollect(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.onCollect(httpResult.getStatus(), httpResult.getMessage(), position, "0");
                        }
                    });
        }

        /**
         * 添加收藏
         */
        public void postCollectAdd( int position, int id) {
            map.clear();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .post_collect_add(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            // "1" marks the item as favourited, matching the "0" sent after
                            // removal.
                            mView.onCollect(httpResult.getStatus(), httpResult.getMessage(), position, "1");
                        }
                    });

        }

        /**
         * 添加好友
         * @param id
         */
        public void friendAdd(String id){
            map.clear();
            map.put("no_sn",id);
            ServiceFactory.createService(FactoryInters.class)
                    .friendAdd(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // A friend request reports through onAdd, kept apart from the follow
                            // callbacks.
                            mView.onAdd(result.getStatus(),result.getMessage());
                        }
                    });
        }

        /**
         * 关注
         * @param id
         */
        public void friendFollow(String id){
            map.clear();
            map.put("no_id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .friendFollow(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            mView.onFollow(result.getStatus(),result.getMessage());
                        }
                    });
        }

        /**
         * 取消关注
         * @param id
         */
        public void cancelFollow(String id){
            map.clear();
            // Unfollow sends type 1 with the id under the key id, unlike the no_id key used by
            // friendFollow.
            map.put("type",1);
            map.put("id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .cancel_follow(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // Shares onFollow with friendFollow, and the callback carries no flag
                            // saying whether this was a follow or an unfollow.
                            mView.onFollow(result.getStatus(),result.getMessage());
                        }
                    });
        }

        public void createImUser(String id){
            map.clear();
            map.put("user_sn",id);
            ServiceFactory.createService(FactoryInters.class)
                    .create_im_user(map)
                    .compose(new DefaultTransformer<CreateImBean>())
                    .subscribe(new RxSubscriber<CreateImBean>(mView) {
                        @Override
                        public void onNext(CreateImBean createImBean) {
                            mView.getImData(createImBean);
                        }
                    });
        }
    }
}
