/*
 * Uploads an image with type "clean" and then submits feedback carrying the uploaded image URLs.
 * uploadImage does not use ServiceFactory.createService: it posts a multipart request through
 * OkHttpUtils with its own headers and parses the JSON reply into UploadImageBean, and any failure
 * reaches the View as uploadSuccess(null). feedbackAdd joins the collected URLs into one
 * comma-separated string and sends it with cle_id through the shared request map.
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
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.BsFactoryInters;
import com.telnebex.motorsport.bean.UploadImageBean;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public interface SubmitClearCollection {

    interface View extends BaseView{
        /**
         * 上传成功
         */
        void uploadSuccess(UploadImageBean bean);

        /**
         * 提交成功
         */
        void postSuccess(int status,String msg);

    }

    class Presenter extends BasePresenter<View>{


        /**
         * 上传图片
         */
        public void uploadImage(File file){
            // The same millisecond timestamp goes into the timestamp header and into getSign, so
            // both must come from this one value.
            String timetemp = String.valueOf(System.currentTimeMillis());
            String newToken1 = ParamsInterceptor.getToken();
            // The connect, read and write timeouts are each 10000 ms, that is 10 seconds.
            OkHttpUtils.post(ServiceFactory.BS_UPLOAD)
                    .tag(this)
                    .connTimeOut(10000L)
                    .readTimeOut(10000L)
                    .writeTimeOut(10000L)
                    .headers("access-token", newToken1)
                    .headers("app-type", "android")
                    .headers("timestamp", timetemp)
                    .headers("sign", getSign(timetemp, "clean"))
                    .params("type", "clean")
                    .params("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // A reply that Gson cannot parse is reported as uploadSuccess(null),
                            // the same as a network error, so the view must treat null as failure.
                            try {
                                UploadImageBean bean = new Gson().fromJson(s,UploadImageBean.class);
                                mView.uploadSuccess(bean);
                            }catch (Exception e){
                                mView.uploadSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // String.valueOf turns a null message into the text "null" for the
                            // log.
                            Log.e("w/ok", String.valueOf(e.getMessage()));
                            // A failed upload still calls uploadSuccess, with null as the only
                            // sign of failure.
                            mView.uploadSuccess(null);
                        }
                    });
        }

        /**
         * 反馈
         */
        public void feedbackAdd(int cleId, List<String> imgUrl){
            // Each URL is appended with a trailing comma and the final comma is cut afterwards;
            // for example, ["x.jpg","y.jpg"] builds "x.jpg,y.jpg," and then "x.jpg,y.jpg".
            String img = "";
            for (int i = 0;i < imgUrl.size();i++){
                img = img + imgUrl.get(i) + ",";
            }
            // An empty list leaves img as "", which is sent as is; the check stops substring from
            // being called on an empty string.
            if (!img.equals("")){
                img = img.substring(0,img.length() - 1);
            }
            // Reset after the string is built so keys from earlier requests do not travel with the
            // feedback.
            map.clear();
            map.put("cle_id",cleId);
            map.put("img_url",img);
            ServiceFactory.createService(BsFactoryInters.class)
                    .feedback_add(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult result) {
                            mView.postSuccess(result.getStatus(),result.getMessage());
                        }
                    });
        }


    }
}
