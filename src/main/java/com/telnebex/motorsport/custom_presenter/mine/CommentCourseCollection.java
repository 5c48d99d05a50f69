/*
 * Posts a comment on a course, with an image uploaded first when needed. uploadImage sends the
 * file through OkHttpUtils rather than the service factory, signs the request with a timestamp and
 * the token, and reports the parsed UploadImageBean or null. commentAdd then posts the comment
 * fields through the service, and its status and message arrive at postSuccess. The View learns of
 * an upload failure only through a null bean, so it must check for null before using it.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.interceptor.ParamsInterceptor;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.UploadImageBean;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public interface CommentCourseCollection {
    class Presenter extends BasePresenter<CommentCourseCollection.View> {
        public void uploadImage(File file) {
            // The same timestamp string goes into both the header and getSign, which keeps the
            // sign matched to the header; reading the clock twice could make them differ.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String token = ParamsInterceptor.getToken();
            OkHttpUtils.post(ServiceFactory.UPLOAD)
                    .tag(this)
                    .connTimeOut(10 * 1000)
                    .readTimeOut(10 * 1000)
                    .writeTimeOut(10 * 1000)
                    .headers("access-token", token)
                    .headers("app-type", "android")
                    .headers("timestamp", timestamp)
                    .headers("sign", getSign(timestamp, "comment"))
                    .params("type", "comment")
                    .params("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                Gson gson = new Gson();
                                UploadImageBean bean = gson.fromJson(s, UploadImageBean.class);
                                mView.uploadSuccess(bean);
                            } catch (Exception e) {
                                mView.uploadSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            Log.e("w/ok", String.valueOf(e.getMessage()));
                            // onError also reports null, so the View cannot tell a failed request
                            // from an unreadable response.
                            mView.uploadSuccess(null);
                        }
                    });
        }

        public void commentAdd(int course_id, String course_type, String content, String image, String score, int staff_id) {
            map.clear();
            map.put("course_id", course_id);
            map.put("course_type", course_type);
            map.put("content", content);
            map.put("image", image);
            map.put("score", score);
            // type is fixed at 3 for course comments, while the order comment presenter sends 1.
            map.put("type", 3);
            map.put("staff_id", staff_id);
            ServiceFactory.createService(FactoryInters.class).addComments(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            mView.postSuccess(result.getStatus(), result.getMessage());
                        }
                    });
        }
    }

    interface View extends BaseView {
        void uploadSuccess(UploadImageBean bean);

        void postSuccess(int status, String message);
    }
}
