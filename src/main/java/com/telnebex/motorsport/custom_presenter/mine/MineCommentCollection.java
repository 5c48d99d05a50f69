/*
 * Pages through the user's comments of a given type and returns each page to the view via getList.
 * type and page are written into the freshly cleared shared map before the request is made.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.MineCommentBean;

import java.util.List;

public interface MineCommentCollection {
    interface View extends BaseView{
        //通用数据
        void getList(List<MineCommentBean> list);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * For example, userComments(2, 1) sends type=2 and page=1. The caller advances page to
         * load more, and the view gets each page separately.
         */
        public void userComments(int type, int page){
            map.clear();
            map.put("type",type);
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class)
                    .userComments(map)
                    .compose(new DefaultTransformer<List<MineCommentBean>>())
                    .subscribe(new RxSubscriber<List<MineCommentBean>>(mView) {
                        @Override
                        public void onNext(List<MineCommentBean> list) {
                            mView.getList(list);
                        }
                    });
        }
    }
}
