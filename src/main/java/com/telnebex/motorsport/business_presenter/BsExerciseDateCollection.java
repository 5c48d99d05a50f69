/*
 * Pairs a view contract with a presenter that loads a user's entry records within a date range,
 * one page at a time, and hands the list to the view through getRecordList. The shared inherited
 * map is cleared and refilled on each call.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.EntryRecordBean;

import java.util.List;

/**
 * <pre>
 *  Name : BsExerciseDateCollection
 *  Description : 运动数据接口
 * </pre>
 */

public interface BsExerciseDateCollection {

    interface View extends BaseView {
        void getRecordList(List<EntryRecordBean> list);
    }

    class Presenter extends BasePresenter<View> {

        public void entryRecord(int user_id, String start_date, String end_date, int page) {
            map.clear();
            map.put("user_id", user_id);
            // The start and end dates are passed as the caller's strings, with no parsing or
            // ordering check here.
            map.put("start_date", start_date);
            map.put("end_date", end_date);
            map.put("page", page);
            // The page size is fixed at 50, so page is the only paging control the caller has;
            // page 2, for example, asks for the batch after the first 50.
            map.put("pageSize", 50);
            ServiceFactory.createService(BsFactoryInters.class).entry_record(map)
                    .compose(new DefaultTransformer<List<EntryRecordBean>>())
                    .subscribe(new RxSubscriber<List<EntryRecordBean>>(mView) {
                        @Override
                        public void onNext(List<EntryRecordBean> list) {
                            Presenter.this.mView.getRecordList(list);
                        }
                    });
        }
    }
}
