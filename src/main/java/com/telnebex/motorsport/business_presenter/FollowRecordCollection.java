/*
 * Loads one page of follow-up records for a user and hands the list to the View. followRecord
 * resets the shared request map, adds user_id and page, and calls follow_record. The
 * DefaultTransformer unwraps the response to a List<FollowRecordBean>, which onNext forwards
 * unchanged.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.FollowRecordBean;

import java.util.List;

public interface FollowRecordCollection {

    interface View extends BaseView{
        /**
         * 获取列表
         */
        void getRecordList(List<FollowRecordBean> datas);

    }

    class Presenter extends BasePresenter<View>{


        /**
         * 获取列表
         */
        public void followRecord(int user_id, int page){
            // Clearing first matters because the map is an inherited field reused across requests.
            map.clear();
            map.put("user_id",user_id);
            // page is passed as given; no bounds or numbering base is checked here.
            map.put("page",page);
            ServiceFactory.createService(BsFactoryInters.class)
                    .follow_record(map)
                    .compose(new DefaultTransformer<List<FollowRecordBean>>())
                    .subscribe(new RxSubscriber<List<FollowRecordBean>>(mView) {
                        @Override
                        public void onNext(List<FollowRecordBean> datas) {
                            mView.getRecordList(datas);
                        }
                    });
        }

    }
}
