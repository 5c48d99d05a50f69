/*
 * Loads the comments of one post and sends a new comment through the FactoryInters service, then
 * hands each result back to the View. Both presenter methods clear and refill the inherited
 * request map before the call. The response arrives in onNext, which forwards either the comment
 * list or the server's status and message to the view.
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
import com.telnebex.motorsport.bean.community.CommunityCommentListBean;

import java.util.List;

public interface CommunityCommentCollection {

    interface View extends BaseView {

        void getCommentList(List<CommunityCommentListBean> list);

        void commentSuccess(int status, String msg);

    }

    class Presenter extends BasePresenter<View> {

        public void commentInfo(int id) {
            // The map is a field shared by every request of this presenter, so it is cleared first
            // to keep keys from an earlier call out of this one.
            map.clear();
            map.put("post_id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .commentInfo(map)
                    .compose(new DefaultTransformer<List<CommunityCommentListBean>>())
                    .subscribe(new RxSubscriber<List<CommunityCommentListBean>>(mView) {
                        @Override
                        public void onNext(List<CommunityCommentListBean> list) {
                            mView.getCommentList(list);
                        }
                    });
        }

        public void commentAdd(int id, String comment) {
            map.clear();
            map.put("post_id", id);
            map.put("content", comment);
            // type is always sent as 2 for comments added here.
            map.put("type", 2);
            // SchedulerTransformer keeps the whole HttpResult, so onNext can report its status and
            // message instead of an unwrapped payload as in commentInfo.
            ServiceFactory.createService(FactoryInters.class)
                    .addComments(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            mView.commentSuccess(result.getStatus(),result.getMessage());
                        }
                    });
        }
    }
}
