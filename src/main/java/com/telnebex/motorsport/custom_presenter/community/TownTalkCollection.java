/*
 * Loads the topic category list and the topics of one category filtered by text, passing each list
 * to its own View callback. The two TopticCategory overloads share a name but call different
 * endpoints.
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

public interface TownTalkCollection {

    interface View extends BaseView{

        void getTypeList(List<TownTalkBean> list);

        void getTopicList(List<TopicListBean> list);
    }

    class Presenter extends BasePresenter<View>{

        /**
         * 话题分类列表
         */
        public void TopticCategory(){
            // Takes no parameters, so the shared map is neither cleared nor used here.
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
        public void TopticCategory(String topicId,String title){
            map.clear();
            // Both values are sent even when title is empty or null, because nothing checks them
            // here.
            map.put("category_id",topicId);
            map.put("txt",title);
            ServiceFactory.createService(FactoryInters.class)
                    .topicList(map)
                    .compose(new DefaultTransformer<List<TopicListBean>>())
                    .subscribe(new RxSubscriber<List<TopicListBean>>(mView) {
                        @Override
                        public void onNext(List<TopicListBean> list) {
                            // Only the list reaches the view, with no record of the query that
                            // produced it.
                            mView.getTopicList(list);
                        }
                    });
        }

    }
}
