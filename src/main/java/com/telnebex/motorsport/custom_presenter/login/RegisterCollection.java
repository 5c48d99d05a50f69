/*
 * Presenter for the registration steps. login submits the profile, interestSports loads the sports
 * the user can choose from, and userCardBind links a card by its serial. Each sends its request
 * through the service from ServiceFactory and calls its own View callback. The profile and card
 * calls pass the status and message so the view can judge success, while the sports call passes
 * the parsed list.
 */
package com.telnebex.motorsport.custom_presenter.login;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.Login.AddYourFavoBean;

import java.util.List;

public interface RegisterCollection {
    interface View extends BaseView {
        void RegisterSuccess(int status, String message,String data);

        void getSportList(List<AddYourFavoBean> list);

        void CardBindSuccess(int status, String message);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * This sends profile data through addRegisterInfo. interest arrives as a single String
         * that the caller has already built.
         */
        public void login(String avatar, String nickname, int sex, String birthday, String address,
                          double height, double weight, int exercise_status, int exercise_target,
                          String interest) {
            map.clear();
            // A null avatar or address becomes an empty string, so both keys are always sent with
            // a non-null value. nickname, birthday and interest go in as given, even when they are
            // null.
            map.put("avatar",avatar == null?"":avatar);
            map.put("nickname",nickname);
            map.put("sex",sex);
            map.put("birthday",birthday);
            map.put("address",address == null?"":address);
            // height and weight are boxed as Double, and sex, exercise_status and exercise_target
            // as Integer, so the map holds a mix of value types.
            map.put("height",height);
            map.put("weight",weight);
            map.put("exercise_status",exercise_status);
            map.put("exercise_target",exercise_target);
            map.put("interest",interest);
            ServiceFactory.createService(FactoryInters.class)
                    .addRegisterInfo(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            // data is optional in the reply. When it is present, its toString()
                            // text is passed on, and otherwise an empty string is, so
                            // RegisterSuccess never receives null for data.
                            if(httpResult.getData() != null){
                                mView.RegisterSuccess(httpResult.getStatus(),httpResult.getMessage(),
                                        httpResult.getData().toString());
                            }else {
                                mView.RegisterSuccess(httpResult.getStatus(),httpResult.getMessage(),
                                        "");
                            }

                        }
                    });
        }

        /**
         * 添加兴趣运动
         */
        public void interestSports() {
            // This takes no parameters, so the inherited map is not touched.
            ServiceFactory.createService(FactoryInters.class)
                    .interest_sports()
                    .compose(new DefaultTransformer<List<AddYourFavoBean>>())
                    .subscribe(new RxSubscriber<List<AddYourFavoBean>>(mView) {
                        @Override
                        public void onNext(List<AddYourFavoBean> addYourFavoBeans) {
                            mView.getSportList(addYourFavoBeans);
                        }
                    });
        }

        public void userCardBind(String cardSn) {
            map.clear();
            map.put("card_sn",cardSn);
            ServiceFactory.createService(FactoryInters.class)
                    .userCardBind(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.CardBindSuccess(httpResult.getStatus(),httpResult.getMessage());
                        }
                    });
        }
    }
}
