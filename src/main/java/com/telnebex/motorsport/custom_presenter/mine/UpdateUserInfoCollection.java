/*
 * Edits the user profile. upload posts image files directly through OkHttpUtils to
 * ServiceFactory.UPLOAD, adding signed headers, and returns the parsed UploadImageBean, or null,
 * to uploadSuccess. The two userUpdate overloads go through the FactoryInters service instead. One
 * sends the full profile and the other sends only a "Friend" value. Both report status and message
 * through updateSuccess and both clear the shared map. The upload does not use map at all.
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

public interface UpdateUserInfoCollection {

    interface View extends BaseView {
        void uploadSuccess(UploadImageBean bean);
        void updateSuccess(int status, String msg);
    }

    class Presenter extends BasePresenter<View> {
        /**
         *
         * @param imgList 上传的集合
         * @param signKey 用于生成签名
         */
        public void upload(List<File> imgList, String signKey){
            // Milliseconds since the epoch, as a decimal string. The same string goes into both
            // the timestamp header and the getSign call, so the signature is built from the value
            // the server receives.
            String timestamp = String.valueOf(System.currentTimeMillis());
            // The token comes from ParamsInterceptor and is set as the access-token header by
            // hand, because this request is built outside ServiceFactory's service.
            String token = ParamsInterceptor.getToken();

            // Tags the request with this presenter. Connect, read and write timeouts are each
            // 10000 ms, and the files are posted as the "file" field with type set to "avatar".
            OkHttpUtils.post(ServiceFactory.UPLOAD)
                    .tag(this)
                    .connTimeOut( 10000)
                    .readTimeOut( 10000)
                    .writeTimeOut( 10000)
                    .headers("access-token",token)
                    .headers("app-type","android")
                    .headers("timestamp",timestamp)
                    .headers("sign",getSign(timestamp,signKey))
                    .params("type","avatar")
                    .addFileParams("file",imgList)//    可以添加文件上传
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // s 即为所需要的结果
                            try {
                                // A parse failure is caught below, so a body that is not
                                // UploadImageBean JSON reaches the view as null instead of
                                // throwing.
                                Gson gson = new Gson();
                                UploadImageBean bean = gson.fromJson(s,UploadImageBean.class);
                                mView.uploadSuccess(bean);
                            } catch (Exception e) {
                                // The view must accept null from uploadSuccess. Both a parse
                                // failure and a network error end here with no bean.
                                mView.uploadSuccess(null);
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The superclass handler runs before the error is logged and the null
                            // result is delivered.
                            super.onError(call, response, e);
                            // String.valueOf turns a null message into the text "null", so logging
                            // cannot throw.
                            Log.e("aaa", String.valueOf(e.getMessage()));
                            mView.uploadSuccess(null);
                        }
                    });
        }

        /**
         * Sends the whole profile: id, avatar, nickname, sex, birthday, region_id and synopsis.
         * Each value goes under the key spelled like its parameter. A null string is put in the
         * map like any other value.
         */
        public void userUpdate(int id,String avatar,String nickname,int sex,String birthday,String region_id,String synopsis) {
            // Clears the shared map so that a "Friend" key from the other overload does not go out
            // with a full profile update.
            map.clear();
            map.put("id",id);
            map.put("avatar",avatar);
            map.put("nickname",nickname);
            map.put("sex",sex);
            map.put("birthday",birthday);
            map.put("region_id",region_id);
            map.put("synopsis",synopsis);
            ServiceFactory.createService(FactoryInters.class).userUpdate(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            mView.updateSuccess(value.getStatus(),value.getMessage());
                        }
                    });
        }

        /**
         * Calls the same userUpdate endpoint but sends only id and the case-sensitive key
         * "Friend". The profile fields from the other overload are not included.
         */
        public void userUpdate(int id,String Friend) {
            // Clears the shared map so profile keys from the full overload are not sent with this
            // request.
            map.clear();
            map.put("id",id);
            map.put("Friend",Friend);
            ServiceFactory.createService(FactoryInters.class).userUpdate(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult value) {
                            mView.updateSuccess(value.getStatus(),value.getMessage());
                        }
                    });
        }
    }
}
