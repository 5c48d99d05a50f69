/*
 * Loads one page of the user's activities for a store and a type, and hands the typed list to the
 * view. Each call rebuilds the shared parameter map and answers through getList, so paging and
 * type switching are driven by the caller passing new values.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.MineActBean;

import java.util.List;

public interface MineActCollection {
    interface View extends BaseView{
        //通用数据
        void getList(List<MineActBean> list);
    }

    class Presenter extends BasePresenter<MineActCollection.View> {
        /**
         * position is sent under the type key. For example, active(1, 2, "5") sends type=1, page=2
         * and store_id="5"; the cleared map guarantees no other keys go along.
         */
        public void active(int position,int page,String id){
            map.clear();
            map.put("type",position);
            map.put("page",page);
            map.put("store_id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .active(map)
                    .compose(new DefaultTransformer<List<MineActBean>>())
                    .subscribe(new RxSubscriber<List<MineActBean>>(mView) {
                        @Override
                        public void onNext(List<MineActBean> list) {
                            mView.getList(list);
                        }
                    });
        }
    }
}
