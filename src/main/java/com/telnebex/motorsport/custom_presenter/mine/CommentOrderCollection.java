/*
 * Posts a review for an order with any number of images. uploadImage sends one file per call
 * through OkHttpUtils with a signed request, and each reply is parsed into an UploadImageBean, or
 * replaced by null on failure, before it reaches uploadSuccess. addComments takes a list of url
 * strings, joins them into one comma-separated value and posts it with the order id, text and
 * score, reporting the outcome through postSuccess.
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public interface CommentOrderCollection {
    class Presenter extends BasePresenter<CommentOrderCollection.View> {
        public void uploadImage(File file) {
            String timestamp = String.valueOf(System.currentTimeMillis());
            String token = ParamsInterceptor.getToken();
            OkHttpUtils.post(ServiceFactory.UPLOAD)
                    .tag(this)
                    .connTimeOut(30 * 1000)
                    .readTimeOut(30 * 1000)
                    .writeTimeOut(30 * 1000)
                    .headers("access-token", token)
                    .headers("app-type", "android")
                    .headers("timestamp", timestamp)
                    .headers("sign", getSign(timestamp, "comment"))
                    .params("type", "comment")
                    .params("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Logs the raw response body before parsing, which shows what arrived
                            // when the JSON does not match UploadImageBean.
                            Log.e("w/ok0", s);
                            try {
                                Gson gson = new Gson();
                                UploadImageBean bean = gson.fromJson(s, UploadImageBean.class);
                                mView.uploadSuccess(bean);
                            } catch (Exception e) {
                                // A parse failure is logged with its message and reported as null,
                                // just like a network error.
                                Log.e("w/ok1", String.valueOf(e.getMessage()));
                                mView.uploadSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // getMessage can return null; String.valueOf turns that into the text
                            // "null" before logging.
                            Log.e("w/ok2", String.valueOf(e.getMessage()));
                            mView.uploadSuccess(null);
                        }
                    });
        }

        /**
         * images must not be null; an empty list gives an empty image string.
         */
        public void addComments(String order_id, String content, List<String> images, Float score) {
            // join the image urls with commas
            String image = "";
            // Example: [a.jpg, b.jpg] builds "a.jpg,b.jpg,", and the next step trims it to
            // "a.jpg,b.jpg".
            for (int i = 0; i<images.size(); i++) {
                image += images.get(i) + ",";
            }
            // The check skips trimming for an empty list, where substring(0, -1) would throw.
            if (!image.equals(""))
                image = image.substring(0, image.length() - 1);
            map.clear();
            // type 1 marks an order comment, while the course comment presenter sends 3.
            map.put("type", 1);
            map.put("order_id", order_id);
            map.put("content", content);
            map.put("image", image);
            // score is put in the map as the Float object given, null included.
            map.put("score", score);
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
