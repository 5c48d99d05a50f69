/*
 * Pairs a view contract with a presenter that queries attendance records by name and date and
 * gives the resulting list to the view through getList. The shared inherited map is cleared and
 * refilled with these two keys on each call.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.CheckTimeBean;

import java.util.List;

/**
 * <pre>
 *  Name : CheckTimeCollection
 *  Description : 出勤查询
 * </pre>
 */

public interface CheckTimeCollection {

    interface View extends BaseView {
        void getList(List<CheckTimeBean> list);
    }

    class Presenter extends BasePresenter<View> {

        public void attendanceList(String name, String date) {
            map.clear();
            map.put("name", name);
            // Name and date are passed as the caller's strings, and any filtering on them happens
            // on the server.
            map.put("date", date);
            ServiceFactory.createService(BsFactoryInters.class).attendanceList(map)
                    .compose(new DefaultTransformer<List<CheckTimeBean>>())
                    .subscribe(new RxSubscriber<List<CheckTimeBean>>(mView) {
                        @Override
                        public void onNext(List<CheckTimeBean> list) {
                            // The list goes to the view unchanged and unsorted, in the order the
                            // server returned it.
                            Presenter.this.mView.getList(list);
                        }
                    });
        }
    }
}
