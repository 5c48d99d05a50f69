/*
 * Loads paged comments for either an information item or a goods item. Both return NewsCommentBean
 * lists to the same View.getList, so the view cannot tell from the callback which method answered.
 * Each method clears the inherited map and sends its own id with page.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.NewsCommentBean;

import java.util.List;

public interface NewsCommentCollection {
    
    interface View extends BaseView {
        void getList(List<NewsCommentBean> resultList);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * Sends inf_id and page to inf_comments.
         */
        public void infComments(int inf_id, int page) {
            map.clear();
            map.put("inf_id", inf_id);
            map.put("page", page);

            ServiceFactory.createService(FactoryInters.class)
                    .inf_comments(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<NewsCommentBean>>(mView) {
                        @Override
                        public void onNext(List<NewsCommentBean> o) {
                            mView.getList(o);
                        }

                    });
        }

        /**
         * Uses the same callback and bean as infComments but sends goods_id to shops_comments.
         */
        public void shopsComments(int goods_id, int page) {
            map.clear();
            map.put("goods_id", goods_id);
            map.put("page", page);

            ServiceFactory.createService(FactoryInters.class)
                    .shops_comments(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<NewsCommentBean>>(mView) {
                        @Override
                        public void onNext(List<NewsCommentBean> o) {
                            mView.getList(o);
                        }

                    });
        }
    }
}
