/*
 * Pairs a view contract with a presenter for the staff member's own profile: it loads the profile,
 * uploads an avatar image, and saves avatar and intro changes. Profile loading and saving go
 * through the service from ServiceFactory, while the upload builds a multipart request with
 * OkHttpUtils directly and sets the access token, app type, timestamp and sign headers itself.
 * Upload replies are parsed with Gson into UploadImageBean, and any failure reaches the view as
 * uploadSuccess(null).
 */
package com.telnebex.motorsport.business_presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.interceptor.ParamsInterceptor;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.UploadImageBean;
import com.telnebex.motorsport.bean.bussiness.BsUserInfoBean;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <pre>
 *  Name : BsUserInfoCollection
 *  Description : 商业版个人信息接口
 * </pre>
 */

public interface BsUserInfoCollection {

    interface View extends BaseView {
        void getUserData(BsUserInfoBean data);

        void updateSuccess(int status, String message);

        void uploadSuccess(UploadImageBean bean);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * No parameters are sent, so the shared map is left as it is.
         */
        public void userInfo() {
            ServiceFactory.createService(BsFactoryInters.class).staff_info()
                    .compose(new DefaultTransformer<BsUserInfoBean>())
                    .subscribe(new RxSubscriber<BsUserInfoBean>(mView) {
                        @Override
                        public void onNext(BsUserInfoBean bean) {
                            Presenter.this.mView.getUserData(bean);
                        }
                    });
        }

        public void upload(List<File> file, String signKey) {
            // One timestamp in milliseconds is taken and used both for the timestamp header and as
            // input to the sign, so the two headers always match.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String accessToken = ParamsInterceptor.getToken();
            // getSign is given this call's timestamp and the caller's signKey, so each upload gets
            // a fresh sign.
            String sign = getSign(timeStamp, signKey);
            String type = "avatar";
            // The connect, read and write timeouts are each 10000 ms, so the upload fails after 10
            // seconds without progress in any phase.
            OkHttpUtils.post(ServiceFactory.BS_UPLOAD)
                    .tag(this)
                    .connTimeOut(10000)
                    .readTimeOut(10000)
                    .writeTimeOut(10000)
                    .headers("access-token", accessToken)
                    .headers("app-type", "android")
                    .headers("timestamp", timeStamp)
                    .headers("sign", sign)
                    .params("type", type)
                    .addFileParams("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Any exception from parsing, or from the view's handling of a good
                            // result, is caught and turned into a second uploadSuccess call with
                            // null.
                            try {
                                Gson gson = new Gson();
                                UploadImageBean result = gson.fromJson(s, UploadImageBean.class);
                                // The view receives the parsed bean as is; its own status fields,
                                // not this call, decide whether the server accepted the file.
                                Presenter.this.mView.uploadSuccess(result);
                            } catch (Exception e1) {
                                Presenter.this.mView.uploadSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // super.onError runs first so the library's default error handling
                            // happens before the view is told.
                            super.onError(call, response, e);
                            // String.valueOf turns a null message into the text "null", so logging
                            // cannot throw here.
                            Log.e("aaa", String.valueOf(e.getMessage()));
                            // A network or HTTP error reaches the view in the same way as a parse
                            // failure, as null, so the view cannot tell the two apart.
                            Presenter.this.mView.uploadSuccess(null);
                        }
                    });
        }

        /**
         * s is sent as avatar and s1 as intro, after the shared map is cleared so that no older
         * key goes with them.
         */
        public void userUpdate(String s, String s1) {
            map.clear();
            map.put("avatar", s);
            map.put("intro", s1);
            ServiceFactory.createService(BsFactoryInters.class).staff_info_update(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            Presenter.this.mView.updateSuccess(httpResult.getStatus(), httpResult.getMessage());
                        }
                    });
        }
    }
}
