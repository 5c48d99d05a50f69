/*
 * Drives the user's own posts: a paged post list with delete, collect and like actions, plus a
 * separate paged comment list for one post. Presenter serves View and mPresenter serves the second
 * view contract, so the post list and the comment screen can be bound to different views. Every
 * method clears the shared map, puts in the post id or page, runs a request and calls one view
 * method. Action calls keep the whole HttpResult and echo the caller's position so the view can
 * update that row; the lists use DefaultTransformer, whose type argument is what onNext receives.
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
import com.telnebex.motorsport.bean.mine.MineTrendsBean;
import com.telnebex.motorsport.bean.mine.MineTrendsDetailBean;

import java.util.List;

public interface MineTrendsCollection {
    interface View extends BaseView{
        //通用数据
        void getList(List<MineTrendsBean> list);
        /**
         * msg and stutas come straight from the like response, position is the caller's argument,
         * and data is the response payload converted to a whole-number string.
         */
        void onLiked(String msg, int stutas, int position, String data);
        void onDelete(String msg, int stutas, int position);
        void onCollect(String msg, int stutas, int position);
    }

    /**
     * A second view contract, used by mPresenter. It receives one detail bean per comment page
     * rather than a list.
     */
    interface mView extends BaseView{
        void getList(MineTrendsDetailBean bean);
    }

    /**
     * Inside both presenters, mView used in an expression names the view reference and not the
     * nested interface of the same name, because Java resolves a simple name to a variable before
     * a type.
     */
    class Presenter extends BasePresenter<View> {
        public void communityPost(int page){
            map.clear();
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class)
                    .communityPost(map)
                    .compose(new DefaultTransformer<List<MineTrendsBean>>())
                    .subscribe(new RxSubscriber<List<MineTrendsBean>>(mView) {
                        @Override
                        public void onNext(List<MineTrendsBean> data) {
                            mView.getList(data);
                        }
                    });
        }

        /**
         * Sends only post_id. position is kept by the subscriber and returned with the result
         * through onDelete.
         */
        public void delCommunity(String id,int position){
            map.clear();
            map.put("post_id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .delCommunity(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult data) {
                            mView.onDelete(data.getMessage(),data.getStatus(),position);
                        }
                    });
        }

        /**
         * Same shape as the delete call: post_id goes to the server, and position comes back
         * through onCollect together with the response's message and status.
         */
        public void collectCommunity(String id,int position){
            map.clear();
            map.put("post_id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .collectCommunity(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult data) {
                            mView.onCollect(data.getMessage(),data.getStatus(),position);
                        }
                    });
        }

        public void praiseCommunity(String id,int position){
            map.clear();
            map.put("post_id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .praiseCommunity(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult data) {
                            // The payload must be a Double. It is cast, unboxed, truncated to int
                            // and turned into a string, so 15.0 becomes "15" and 3.9 would become
                            // "3". A payload of another type throws ClassCastException, and a null
                            // one throws NullPointerException on unboxing.
                            mView.onLiked(data.getMessage(),data.getStatus(),position,
                                    ((int)(double)((Double) data.getData()))+"");
                        }
                    });
        }
    }

    class mPresenter extends BasePresenter<mView> {
        /**
         * Sends post_id and page together. Each page yields one MineTrendsDetailBean, which is
         * passed to getList of the second view.
         */
        public void communityComments(String id,int page){
            map.clear();
            map.put("post_id",id);
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class)
                    .communityComments(map)
                    .compose(new DefaultTransformer<MineTrendsDetailBean>())
                    .subscribe(new RxSubscriber<MineTrendsDetailBean>(mView) {
                        @Override
                        public void onNext(MineTrendsDetailBean data) {
                            mView.getList(data);
                        }
                    });
        }
    }
}
