/*
 * Posts a comment. uploadImage sends one image file as a multipart POST through OkHttpUtils and
 * parses the JSON reply into an UploadImageBean. addComments joins the image URLs, fills the
 * inherited map, and submits the comment through the FactoryInters service. uploadSuccess receives
 * null both when the request fails and when the reply cannot be parsed. Only addComments touches
 * the shared map.
 */
package com.telnebex.motorsport.custom_presenter.home;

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

public interface CommentPostCollection {

    interface View extends BaseView {
        void postSuccess(int code, String message);
        void uploadSuccess(UploadImageBean imageBean);
    }

    class Presenter extends BasePresenter<View> {

        public void uploadImage(File file) {
            // The timestamp is taken once so the same value goes into the timestamp header and
            // into the signature.
            String upTime = System.currentTimeMillis() + "";
            String accessToken = ParamsInterceptor.getToken();

            // This request does not go through ServiceFactory.createService, so the token,
            // app-type, timestamp and signature headers are set here by hand. tag(this) marks the
            // request with this presenter.
            OkHttpUtils.post(ServiceFactory.UPLOAD)
                    .tag(this)
                    .connTimeOut(1000 * 10)
                    .readTimeOut(1000 * 10)
                    .writeTimeOut(1000 * 10)
                    .headers("access-token", accessToken)
                    .headers("app-type", "android")
                    .headers("timestamp", upTime)
                    .headers("sign", getSign(upTime, "comment"))
                    .params("type", "comment")
                    .params("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                // A reply that does not parse as UploadImageBean throws, and it is
                                // reported like a network failure, with a null bean.
                                UploadImageBean imageBead = new Gson().fromJson(s, UploadImageBean.class);
                                mView.uploadSuccess(imageBead);
                            }catch (Exception e) {
                                mView.uploadSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // After logging under the tag "w/ok", the view is given null, so
                            // uploadSuccess has to handle a null bean.
                            super.onError(call, response, e);
                            Log.e("w/ok", String.valueOf(e.getMessage()));
                            mView.uploadSuccess(null);
                        }
                    });
        }

        /**
         * Sends type fixed at 4 with the comment. images must be non-null because its size is
         * read. score is boxed and goes into the map as given.
         */
        public void addComments(int information_id, String content, List<String> images, Float score) {
            // Join the image URLs into one comma-separated value
            String strImg = "";
            for (int i = 0; i < images.size(); i++) {
                strImg += images.get(i) + ",";
            }
            // An empty list skips the trim, which would otherwise call substring(0, -1) and throw.
            // For ["a.png", "b.png"] the loop builds "a.png,b.png," and the trim leaves
            // "a.png,b.png".
            if (!strImg.equals("")) {
                strImg = strImg.substring(0, strImg.length() - 1);
            }

            map.clear();
            map.put("type", 4);
            map.put("information_id", information_id);
            map.put("content", content);
            map.put("image", strImg);
            map.put("score", score);

            ServiceFactory.createService(FactoryInters.class)
                    .addComments(map)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult data) {
                            mView.postSuccess(data.getStatus(), data.getMessage());
                        }

                    });
        }
    }
}
