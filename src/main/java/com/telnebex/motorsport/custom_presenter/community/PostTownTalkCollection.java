/*
 * Supports creating a community post: it uploads a file, asks the server for video upload data,
 * and submits the post with its text, images and options. uploadImage bypasses
 * ServiceFactory.createService and posts a multipart request through OkHttpUtils with signed
 * headers, parsing the JSON itself with Gson. The other two methods use the shared request map and
 * FactoryInters like the other presenters. TopticCategory takes the image addresses as a list of
 * strings and joins them itself.
 */
package com.telnebex.motorsport.custom_presenter.community;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.interceptor.ParamsInterceptor;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.http.transformer.SchedulerTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.UploadImageBean;
import com.telnebex.motorsport.bean.community.CreateVodUploadBean;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public interface PostTownTalkCollection {

    interface View extends BaseView{

        void getAliUploadInfo(CreateVodUploadBean bean);

        void uploadSuccess(UploadImageBean bean);

        void postSuccess(int status, String msg);
    }

    class Presenter extends BasePresenter<View>{

        public void uploadImage(File file,int uploadType){
            // The same timestamp goes into the timestamp header and into getSign, so the signature
            // and the header refer to one moment.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String accessToken = ParamsInterceptor.getToken();
            // Each timeout is 10000 ms. The type param is always "comment"; uploadType is never
            // sent and is only used on the response.
            PostRequest postRequest = OkHttpUtils.post(ServiceFactory.UPLOAD)
                    .tag(this)
                    .connTimeOut(10000)
                    .readTimeOut(10000)
                    .writeTimeOut(10000)
                    .headers("access-token",accessToken)
                    .headers("app-type", "android")
                    .headers("timestamp", timestamp)
                    .headers("sign", getSign(timestamp, "comment"))
                    .params("type", "comment");
            postRequest.params("file",file).execute(new StringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    Log.e("w/ok", result);
                    try {
                        UploadImageBean bean = new Gson().fromJson(result,UploadImageBean.class);
                        // uploadType 2 flags the parsed bean as a video cover image.
                        if (uploadType == 2){
                            bean.setVideoImage(true);
                        }
                        mView.uploadSuccess(bean);
                    }catch (Exception e){
                        // A JSON error, or a null bean reaching setVideoImage, lands here, so the
                        // view receives null instead of a bean.
                        Log.e("w/ok", String.valueOf(e.getMessage()));
                        mView.uploadSuccess(null);
                    }
                }

                // Network or server failures also yield uploadSuccess(null), so the view sees null
                // for every failed upload.
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Log.e("w/ok", String.valueOf(e.getMessage()));
                    mView.uploadSuccess(null);
                }
            });
        }

        /**
         * 发布帖子
         */
        public void TopticCategory( String topicId,  String content, List<String> img, String address,boolean isOpen,int postType,String videoImage){
            // Joins the image addresses with commas and drops the trailing one: ["a.jpg","b.jpg"]
            // builds "a.jpg,b.jpg," and becomes "a.jpg,b.jpg". An empty list sends an empty
            // string. img must not be null.
            String image= "";
            for (int i = 0; i < img.size(); i++) {
                image+= img.get(i)+",";
            }
            if (!image.equals("")){
                image=image.substring(0,image.length()-1);
            }
            map.clear();
            map.put("topic_id",topicId);
            map.put("content",content);
            map.put("img",image);
            map.put("post_type",postType);
            map.put("address",address);
            // is_open is sent as the string "1" or "0", not as a boolean.
            if (isOpen){
                map.put("is_open","1");
            }else {
                map.put("is_open","0");
            }

            // Only postType 1 sends video_image; for other types the videoImage argument is
            // ignored.
            if (postType == 1){
                map.put("video_image",videoImage);//视频封面地址
            }
            ServiceFactory.createService(FactoryInters.class)
                    .postAdd(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            mView.postSuccess(httpResult.getStatus(),httpResult.getMessage());
                        }
                    });
        }

        /**
         * 创建阿里云视频
         */
        public void createUploadVideo(String file_name,String title){
            // Sends the file name and title, then passes the returned upload bean to
            // getAliUploadInfo.
            map.clear();
            map.put("file_name",file_name);
            map.put("title",title);
            ServiceFactory.createService(FactoryInters.class)
                    .create_upload_video(map)
                    .compose(new DefaultTransformer<CreateVodUploadBean>())
                    .subscribe(new RxSubscriber<CreateVodUploadBean>(mView) {
                        @Override
                        public void onNext(CreateVodUploadBean list) {
                            mView.getAliUploadInfo(list);
                        }
                    });
        }
    }
}
