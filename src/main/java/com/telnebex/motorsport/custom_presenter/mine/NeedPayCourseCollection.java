/*
 * Lists the user's course bookings and cancels one. The three-argument payCourseList writes its
 * arguments into the shared map and passes the typed list to getList, while the two-argument form
 * fills in is_pay as 0. cancelCourse sends the status and message of the full HttpResult to
 * cancleSuccess.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.NeedPayCourseBean;

import java.util.List;

public interface NeedPayCourseCollection {
    interface View extends BaseView{
        //通用数据
        void getList(List<NeedPayCourseBean> list);
        void cancleSuccess(int status,String msg);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * The argument names do not match the keys: page is sent as type and type is sent as date.
         * So payCourseList(1, "a", 1) sends type=1, date="a" and is_pay=1.
         */
        public void payCourseList(int page,String type,int isPay){
            map.clear();
            map.put("type",page);
            map.put("date",type);
            map.put("is_pay",isPay);
            ServiceFactory.createService(FactoryInters.class)
                    .NeedPayCourse(map)
                    .compose(new DefaultTransformer<List<NeedPayCourseBean>>())
                    .subscribe(new RxSubscriber<List<NeedPayCourseBean>>(mView) {
                        @Override
                        public void onNext(List<NeedPayCourseBean> list) {
                            mView.getList(list);
                        }
                    });
        }

        /**
         * Shorthand that always sends is_pay=0, so payCourseList(2, "a") is the same as
         * payCourseList(2, "a", 0).
         */
        public void payCourseList(int page,String type){
            payCourseList(page,type,0);
        }

        /**
         * position is sent under the type key rather than kept for the callback, so cancleSuccess
         * gets only the status and message.
         */
        public void cancelCourse(int id,String apiKind,int position){
            map.clear();
            map.put("reservation_id",id);
            map.put("course_type",apiKind);
            map.put("type",position);
            ServiceFactory.createService(FactoryInters.class)
                    .cancelCourse(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult o) {
                            mView.cancleSuccess(o.getStatus(),o.getMessage());
                        }
                    });
        }
    }
}
