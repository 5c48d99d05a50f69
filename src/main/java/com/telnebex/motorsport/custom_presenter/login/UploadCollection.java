/*
 * Uploads files of a given type as a POST to ServiceFactory.UPLOAD through OkHttpUtils. The
 * request carries the stored access token, a timestamp and a sign header. getSign builds the sign
 * from the same timestamp and type sent in the request, and getMD5 turns that string into an
 * upper-case hex digest. The JSON reply is parsed into an UploadImageBean for uploadSuccess, and a
 * parse or network failure also ends in uploadSuccess, with null.
 */
package com.telnebex.motorsport.custom_presenter.login;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.telnebex.base.http.interceptor.ParamsInterceptor;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.bean.UploadImageBean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

public interface UploadCollection {
    interface View extends BaseView{
        void uploadSuccess(UploadImageBean bean);
    }
    class Presenter extends BasePresenter<View>{
        public void upload(List<File> files, String type) {
            // One timestamp feeds both the timestamp header and the sign, so the two always agree.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String token = ParamsInterceptor.getToken();
            // The connect, read and write timeouts are each 10 * 1000 = 10000 ms.
            PostRequest postRequest= OkHttpUtils.post(com.telnebex.base.http.ServiceFactory.UPLOAD).tag(this).connTimeOut(10 * 1000).readTimeOut(10 * 1000).writeTimeOut(10 * 1000);
                    postRequest.headers("access-token",token);
                    postRequest.headers("app-type","android");
                    postRequest.headers("timestamp",timestamp);
                    postRequest.headers("sign",getSign(timestamp,type));
                    postRequest.params("type",type);
                    postRequest.addFileParams("file",files);
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                // A reply that Gson cannot parse into UploadImageBean throws and
                                // falls to the catch, so the view gets null instead of the
                                // exception. An exception thrown inside uploadSuccess itself also
                                // lands in the catch and leads to a second call with null.
                                UploadImageBean bean = new Gson().fromJson(s,UploadImageBean.class);
                                mView.uploadSuccess(bean);
                            } catch (Exception e) {
                                mView.uploadSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // String.valueOf turns a missing exception message into the text
                            // "null", so the log call always receives a string.
                            Log.e("aaa",String.valueOf(e.getMessage()));
                            mView.uploadSuccess(null);
                        }
                    });
        }

        /**
         * 获取sign
         *
         * @param timestamp
         * @param type
         * @return
         */
        @Override
        public String getSign(String timestamp, String type) {
            // TreeMap sorts the keys so the order is fixed. With timestamp "1000" and type
            // "avatar" this builds app_type=android&timestamp=1000&type=avatar, then appends the
            // secret_key pair.
            StringBuffer buffer = new StringBuffer();
            //将请求参数进行字典排序
            TreeMap<String, String> map = new TreeMap<>();
            map.put("app_type", "android");
            map.put("timestamp", timestamp);
            map.put("type", type);
            //将请求参数拼接
            for (Map.Entry<String, String> entry : map.entrySet()) {
                buffer.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            // This drops the trailing & left by the loop. The map always holds three entries, so
            // the buffer is never empty at this point.
            String str = buffer.substring(0, buffer.length() - 1);
            //拼接secretKey
            str += "&secret_key=YOUR_SECRET_KEY";
            //MD5加密再转成大写
            return getMD5(str);
        }

        /**
         * MD5加密
         *
         * @param str 要加密的字符串
         * @return MD5加密后的字符串
         */
        @Override
        public String getMD5(String str) {
            try {
                // 生成一个MD5加密计算摘要
                MessageDigest md = MessageDigest.getInstance("MD5");
                // 计算md5函数
                md.update(str.getBytes("UTF-8"));
                byte[] bs = md.digest();
                // 把得到的字节数据转化为16进制的字符串
                StringBuffer buf = new StringBuffer("");
                // Java bytes are signed, so a negative byte gets 256 added: byte -1 becomes 255
                // and prints as ff. Byte 10 is below 16, so it gets a leading 0 and prints as 0a,
                // which keeps every byte at two digits.
                for (int offset = 0; offset < bs.length; offset++) {
                    int i = bs[offset];
                    if (i < 0)
                        i += 256;
                    if (i < 16)
                        buf.append("0");
                    buf.append(Integer.toHexString(i));
                }
                // The 16 digest bytes give 32 hex digits, and upper-casing turns ff into FF.
                return buf.toString().toUpperCase();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // This is reached only when MD5 or UTF-8 is unavailable. getSign returns this null
            // unchanged, and upload passes it as the sign header.
            return null;
        }
    }
}
