/*
 * Lists the users taking part in a course and sends friend requests to them. courseList fetches
 * participants by course_id and type into View.getList. friendAdd posts friend_id and passes the
 * status and message to addSuccess, together with the SuperTextView the caller supplied, so the
 * result stays tied to the widget that issued it.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.coorchice.library.SuperTextView;
import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.CoursePartakingBean;

import java.util.List;

public interface CoursePartakCollection {

    interface View extends BaseView {
        void getList(List<CoursePartakingBean> resultList);

        void addSuccess(int code, String message, SuperTextView stv);
    }

    class Presenter extends BasePresenter<View> {

        public void courseList(int course_id, int type) {
            // Both methods fill the same inherited map, so clearing keeps friend_id from a
            // previous friendAdd out of this request.
            map.clear();
            map.put("course_id", course_id);
            map.put("type", type);

            ServiceFactory.createService(FactoryInters.class)
                    .courseUsers(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<CoursePartakingBean>>(mView) {
                        @Override
                        public void onNext(List<CoursePartakingBean> o) {
                            mView.getList(o);
                        }

                    });
        }

        /**
         * stv is captured by the anonymous subscriber and only handed back; it is not read here,
         * and it stays referenced until the response arrives.
         */
        public void friendAdd(int friend_id, SuperTextView stv) {
            map.clear();
            map.put("friend_id", friend_id);

            ServiceFactory.createService(FactoryInters.class)
                    .friendAdd(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult data) {
                            mView.addSuccess(data.getStatus(), data.getMessage(), stv);
                        }

                    });
        }
    }
}
