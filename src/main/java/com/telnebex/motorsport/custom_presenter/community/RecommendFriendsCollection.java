/*
 * Lists recommended or searched users page by page and sends friend requests, reporting lists and
 * request outcomes to the View. friendList and friendSearch both feed getFriendsList, so the view
 * gets either result through one callback. friendAdd returns the status and message together with
 * the row position it was called for. Every request rebuilds the shared map first.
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
import com.telnebex.motorsport.bean.community.RecommentFriendsBean;

import java.util.List;

public interface RecommendFriendsCollection {

    interface View extends BaseView{

        void getFriendsList(List<RecommentFriendsBean> list);

        void addSuccess(int status, String msg,int position);
    }

    class Presenter extends BasePresenter<View>{

        public void friendList(int type,int page){
            // Passes an empty mobile, which is only sent when type is 2.
            friendList(type,page,"");
        }

        public void friendList(int type,int page,String mobile){
            map.clear();
            map.put("type",type);
            map.put("page",page);
            // Only type 2 adds the mobile filter. With type 2 and the two-argument overload, an
            // empty mobile string is sent.
            if (type == 2){
                map.put("mobile",mobile);
            }
            ServiceFactory.createService(FactoryInters.class)
                    .friendList(map)
                    .compose(new DefaultTransformer<List<RecommentFriendsBean>>())
                    .subscribe(new RxSubscriber<List<RecommentFriendsBean>>(mView) {
                        @Override
                        public void onNext(List<RecommentFriendsBean> recommentFriendsBeans) {
                            mView.getFriendsList(recommentFriendsBeans);
                        }
                    });
        }

        public void friendSearch(String keyWords){
            map.clear();
            map.put("keyword",keyWords);
            // Search always asks for page 1, so search results are not paged here.
            map.put("page",1);
            ServiceFactory.createService(FactoryInters.class)
                    .friendSearch(map)
                    .compose(new DefaultTransformer<List<RecommentFriendsBean>>())
                    .subscribe(new RxSubscriber<List<RecommentFriendsBean>>(mView) {
                        @Override
                        public void onNext(List<RecommentFriendsBean> recommentFriendsBeans) {
                            mView.getFriendsList(recommentFriendsBeans);
                        }
                    });
        }

        public void friendAdd(String id,int position){
            map.clear();
            // The user id is sent under no_sn. position never goes to the server and only comes
            // back in addSuccess.
            map.put("no_sn",id);
            ServiceFactory.createService(FactoryInters.class)
                    .friendAdd(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            mView.addSuccess(result.getStatus(),result.getMessage(),position);
                        }
                    });
        }

    }
}
