/*
 * Makes the same two topic requests as TownTalkCollection: the category list, and the topic list
 * for a category and search text. It differs only in returning the search text along with the
 * topic list.
 */
package com.telnebex.motorsport.custom_presenter.community;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.community.TopicListBean;
import com.telnebex.motorsport.bean.community.TownTalkBean;

import java.util.List;

public interface TownTalkListCollection {

    interface View extends BaseView {

        void getTypeList(List<TownTalkBean> list);

        void getTopicList(List<TopicListBean> list, String text);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * 话题分类列表
         */
        public void TopticCategory() {
            // Takes no request parameters, so the shared map is left untouched.
            ServiceFactory.createService(FactoryInters.class)
                    .topic_category()
                    .compose(new DefaultTransformer<List<TownTalkBean>>())
                    .subscribe(new RxSubscriber<List<TownTalkBean>>(mView) {
                        @Override
                        public void onNext(List<TownTalkBean> list) {
                            mView.getTypeList(list);
                        }
                    });
        }

        /**
         * 话题列表
         */
        public void TopticCategory(String topicId, String title) {
            map.clear();
            map.put("category_id", topicId);
            // title is sent as the txt filter without any check for null or empty.
            map.put("txt", title);
            ServiceFactory.createService(FactoryInters.class)
                    .topicList(map)
                    .compose(new DefaultTransformer<List<TopicListBean>>())
                    .subscribe(new RxSubscriber<List<TopicListBean>>(mView) {
                        @Override
                        public void onNext(List<TopicListBean> list) {
                            // title is echoed back so the view can tell which search text this
                            // list answers, e.g. a late reply for "gt" arriving after the user
                            // typed "gt3".
                            mView.getTopicList(list,title);
                        }
                    });
        }

    }
}
