/*
 * Serves an audio or video feed screen: a paged list filtered by type and name, the details of one
 * item, and adding or cancelling a collection. The list and detail calls use DefaultTransformer
 * and pass unwrapped beans to getList and getInfo. The two collection calls use
 * SchedulerTransformer, so the view gets status and message. Each method clears the shared request
 * map before filling it. Both collection calls report through the same onCollect callback, along
 * with the list position they were given.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.AudioOrVideoListBean;
import com.telnebex.motorsport.bean.home.VideoInfoBean;

import java.util.List;

public interface VideoCollection {

    interface View extends BaseView {


        void getList(List<AudioOrVideoListBean> list);

        void getInfo(VideoInfoBean info);

        /**
         * position is the value passed to dynamicFollowAdd or cancelSuccess, returned unchanged.
         * The callback does not say which of the two produced it, so the view must remember which
         * action it started for that row.
         */
        void onCollect(int status, String message, int position);
    }

    class Presenter extends BasePresenter<View> {

        public void DynamicList(int type, int page, String reserViewName) {
            map.clear();
            map.put("type", type);
            map.put("page", page);
            // reserViewName is sent under the key name.
            map.put("name", reserViewName);
            ServiceFactory.createService(FactoryInters.class)
                    .DynamicList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<AudioOrVideoListBean>>(mView) {
                        @Override
                        public void onNext(List<AudioOrVideoListBean> list) {
                            mView.getList(list);
                        }
                    });
        }

        public void DynamicInfo(int id){
            map.clear();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .dynamic_info(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<VideoInfoBean>(mView) {
                        @Override
                        public void onNext(VideoInfoBean videoInfoBean) {
                            mView.getInfo(videoInfoBean);
                        }
                    });
        }

        public void dynamicFollowAdd(String vaId, int position) {
            map.clear();
            // vaId is sent as a string under va_id, while cancelSuccess identifies the item by an
            // int id together with a type.
            map.put("va_id", vaId);
            ServiceFactory.createService(FactoryInters.class)
                    .dynamicFollowAdd(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.onCollect(httpResult.getStatus(), httpResult.getMessage(), position);

                        }
                    });
        }

        /**
         * Sends the cancel collection request with type and id. position is not sent and only
         * comes back through onCollect.
         */
        public void cancelSuccess(int type, int position, int id) {
            map.clear();
            map.put("type", type);
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .cancelCollect(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.onCollect(httpResult.getStatus(), httpResult.getMessage(), position);

                        }
                    });
        }
    }
}
