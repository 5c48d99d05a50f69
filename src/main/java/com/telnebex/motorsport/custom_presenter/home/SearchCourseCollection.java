/*
 * Runs a paged keyword search for courses. courseList clears the shared request map, sends the
 * keywords and the page number, and passes the unwrapped list of SimpleCourseBean to the View's
 * getList.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.SimpleCourseBean;

import java.util.List;

public interface SearchCourseCollection {
    interface View extends BaseView {

        void getList(List<SimpleCourseBean> list);
    }

    class Presenter extends BasePresenter<View> {
        public void courseList(String keywords, int page) {
            map.clear();
            map.put("keywords", keywords);
            // page is passed through as given. The callback returns only the list, not the page
            // number, so the caller has to remember which page each response belongs to.
            map.put("page", page);
            ServiceFactory.createService(FactoryInters.class)
                    .courseSearch(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SimpleCourseBean>>(mView) {
                        @Override
                        public void onNext(List<SimpleCourseBean> list) {
                            mView.getList(list);
                        }
                    });

        }
    }
}
