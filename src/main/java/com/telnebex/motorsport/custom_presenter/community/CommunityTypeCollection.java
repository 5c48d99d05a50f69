/*
 * Fetches paged community post lists and toggles a post's favourite and like state, reporting
 * every result to the View. List requests pass the payload straight to getPostList. The toggle
 * calls keep the HttpResult and echo the caller's list position back, so the view can update that
 * one row. Every method rebuilds the shared request map before calling FactoryInters.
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
import com.telnebex.motorsport.bean.community.CommunityTypeBean;

import java.util.List;

public interface CommunityTypeCollection {

    interface View extends BaseView{

        void getPostList(List<CommunityTypeBean> list);

        void onLike(int status, String msg, int position, int likeNum,int type);

        void onCollect(int status, String msg, int position, String type);
    }

    class Presenter extends BasePresenter<View>{

        /**
         * Delegates with an empty keyword, which leaves the title filter out of the request.
         */
        public void postList(int type,int page){
            postList(type,page,"");
        }

        public void postList(int type,int page,String keyword){
            map.clear();
            map.put("type",type);
            map.put("page",page);
            // keyword must not be null, since equals is called on it. Only a non-empty keyword
            // adds the title key, e.g. "rally" sends type, page and title=rally.
            if (!keyword.equals("")){
                map.put("title",keyword);
            }
            ServiceFactory.createService(FactoryInters.class)
                    .postList(map)
                    .compose(new DefaultTransformer<List<CommunityTypeBean>>())
                    .subscribe(new RxSubscriber<List<CommunityTypeBean>>(mView) {
                        @Override
                        public void onNext(List<CommunityTypeBean> list) {
                            mView.getPostList(list);
                        }
                    });
        }

        /**
         * 移除收藏
         */
        public void cancelSuccess(int position, int id) {
            map.clear();
            // Removal sends type as the string "5" together with the post id.
            map.put("type", "5");
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .cancelCollect(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            // "0" tells the view the post is no longer favourited; postCollectAdd
                            // reports "1" for the opposite.
                            mView.onCollect(httpResult.getStatus(), httpResult.getMessage(), position, "0");
                        }
                    });
        }

        /**
         * 添加收藏
         */
        public void postCollectAdd( int position, int id) {
            map.clear();
            // Adding sends only the id, with no type key.
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .post_collect_add(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.onCollect(httpResult.getStatus(), httpResult.getMessage(), position, "1");
                        }
                    });

        }

        /**
         * 点赞
         * @param id
         */
        public void praiseCommunity(int position, int id, int likeState){
            map.clear();
            map.put("post_id",id);
            // position goes to the server as well as being kept for the callback.
            map.put("position",position);
            ServiceFactory.createService(FactoryInters.class)
                    .praise_community(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            // The new like count comes from the data field, which must hold a
                            // Double or the cast throws ClassCastException. It is truncated to
                            // int, so 12.0 becomes 12. likeState is passed through unchanged as
                            // the view's type argument.
                            mView.onLike(result.getStatus(),result.getMessage(),position,
                                    (int) ((Double) result.getData()).doubleValue(),likeState);
                        }
                    });
        }
    }
}
