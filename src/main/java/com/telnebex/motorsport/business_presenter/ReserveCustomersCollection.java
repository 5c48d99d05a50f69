/*
 * Supports booking a session for a customer: it finds a user by mobile number, fetches a coach's
 * open times for a date and submits the booking. Each method reuses the inherited request map and
 * reports to its own View callback. The two lookups are unwrapped to BussinessUserBean and
 * List<String>, while the booking keeps the HttpResult wrapper so addSuccess gets status and
 * message. Nothing here enforces calling the lookups before courseOrderAdd.
 */
package com.telnebex.motorsport.business_presenter;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.bussiness.BussinessUserBean;

import java.util.List;

public interface ReserveCustomersCollection {

    interface View extends BaseView{
        /**
         * 获取教练时间
         */
        void getCoachTime(List<String> beans);

        /**
         * 获取用户
         */
        void getUserInfo(BussinessUserBean bean);

        /**
         * 约课
         */
        void addSuccess(int status,String message);

    }

    class Presenter extends BasePresenter<View>{


        /**
         * 获取用户
         */
        public void getUser(String mobile){
            // The map is shared by all three methods, so it is cleared before the mobile key is
            // added.
            map.clear();
            map.put("mobile",mobile);
            ServiceFactory.createService(BsFactoryInters.class)
                    .getUser(map)
                    .compose(new DefaultTransformer<BussinessUserBean>())
                    .subscribe(new RxSubscriber<BussinessUserBean>(mView) {
                        @Override
                        public void onNext(BussinessUserBean bussinessUserBean) {
                            mView.getUserInfo(bussinessUserBean);
                        }
                    });
        }

        /**
         * 获取教练可约时间
         */
        public void getCoachTime(String date,int staff){
            // Reset so that a mobile key from getUser, or booking keys from courseOrderAdd, are
            // not sent with this query.
            map.clear();
            map.put("date",date);
            // The staff argument is sent under the key staff_id.
            map.put("staff_id",staff);
            ServiceFactory.createService(BsFactoryInters.class)
                    .personal_job(map)
                    .compose(new DefaultTransformer<List<String>>())
                    .subscribe(new RxSubscriber<List<String>>(mView) {
                        // Each string in the list is passed on untouched; its format comes from
                        // the server.
                        @Override
                        public void onNext(List<String> strings) {
                            mView.getCoachTime(strings);
                        }
                    });
        }

        /**
         * 约课
         */
        public void courseOrderAdd(int user_id,int course_id,String class_num,int coach_id,String schedule_time){
            // drop the trailing separator
            String classNum = class_num.substring(0,class_num.length() - 1);
            // classNum is class_num without its last character, so "1,2," becomes "1,2". class_num
            // must hold at least one character, or substring throws
            // StringIndexOutOfBoundsException before the map is reset.
            map.clear();
            map.put("user_id",user_id);
            map.put("course_id",course_id);
            // The trimmed classNum, not the raw class_num, is what the server receives.
            map.put("class_num",classNum);
            map.put("coach_id",coach_id);
            map.put("schedule_time",schedule_time);
            ServiceFactory.createService(BsFactoryInters.class)
                    .course_order_add(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            mView.addSuccess(result.getStatus(),result.getMessage());
                        }
                    });
        }
    }
}
