/*
 * Loads the courses of one staff member in one store and forwards them to View.getList.
 * courseListSit clears the inherited map, puts store_id and staff_id, and calls course_list_sit.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.CoachCourseListBean;

import java.util.List;

public interface CoachCourseCollection {

    interface View extends BaseView {
        void getList(List<CoachCourseListBean> resultList);
    }

    class Presenter extends BasePresenter<View> {

        public void courseListSit(int store_id, int staff_id) {
            // Clearing drops keys left by any earlier request made through the shared map.
            map.clear();
            map.put("store_id", store_id);
            map.put("staff_id", staff_id);

            ServiceFactory.createService(FactoryInters.class)
                    .course_list_sit(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<CoachCourseListBean>>(mView) {
                        @Override
                        public void onNext(List<CoachCourseListBean> o) {
                            mView.getList(o);
                        }

                    });
        }
    }
}
