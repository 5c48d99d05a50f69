/*
 * Rewrites every outgoing request before it is sent. It reads the token from Hawk and adds fixed
 * headers. It then gathers the form, query or multipart fields plus app_type and timestamp in key
 * order, and signs them with an upper-case MD5 in a "sign" header. Last it appends the configured
 * common headers and parameters. Instances come only from the nested Builder, which fills the
 * parameter maps. The session id is static and the token lives in Hawk, so both are shared by
 * every instance.
 */
package com.telnebex.base.http.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.telnebex.base.Constant;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ParamsInterceptor implements Interceptor {
    /**
     * Filled only through the Builder; these maps and the list are read on every request and never
     * cleared.
     */
    Map<String, String> queryParamsMap = new HashMap<>();
    Map<String, String> paramsMap = new HashMap<>();
    Map<String, String> headerParamsMap = new HashMap<>();
    List<String> headerLinesList = new ArrayList<>();
    /**
     * Static, so setSessionid changes the form field added by all instances.
     */
    private static String sessionid;
    private String token;

    private ParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        Headers.Builder headBuilder = originalRequest.headers().newBuilder();
        if (!TextUtils.isEmpty(token)) {
            if (token.equals("")) {

            }
        }
        // Read again on each request, so a token stored through setToken applies from the next
        // call on.
        token = Hawk.get(Constant.HAWK_TOKEN);

        // One value goes to both the header and the signed fields; each must match the other.
        String timestamp = String.valueOf(System.currentTimeMillis());
        headBuilder.add("Connection", "close");
        headBuilder.add("access-token", TextUtils.isEmpty(token) ? "" : token);//重组head
        headBuilder.add("app-type", "android");
        headBuilder.add("timestamp", timestamp);

        StringBuffer sb = new StringBuffer();
        // Form bodies sign their own fields; names are read encoded and values are URL-decoded
        // first.
        if (originalRequest.body() instanceof FormBody) {

            FormBody body = (FormBody) originalRequest.body();
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("app_type", "android");
            treeMap.put("timestamp", timestamp);

            for (int i = 0; i < body.size(); i++) {
                // Empty values and a field named "file" are left out of the signature.
                if (!body.encodedValue(i).equals("")) {
                    String key = body.encodedName(i);
                    String value = URLDecoder.decode(body.encodedValue(i));
                    if (!key.equals("file")) {
                        treeMap.put(key, value);
                    }
                }
            }
            // TreeMap keeps keys sorted. For fields page=1 and name=a at timestamp 1000 this
            // yields "app_type=android&name=a&page=1&timestamp=1000&".
            for (Map.Entry<String, String> map : treeMap.entrySet()) {
                sb.append(map.getKey() + "=");
                sb.append(map.getValue() + "&");
            }

        } else if ("GET".equals(originalRequest.method())) {

            HttpUrl url = originalRequest.url()
                    .newBuilder()
                    .build();
            Set<String> parameterNames = url.queryParameterNames();
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("app_type", "android");
            treeMap.put("timestamp", timestamp);

            for (String key : parameterNames) {
                String value = url.queryParameter(key);
                if (!value.equals("")) {
                    if (!key.equals("file")) {
                        treeMap.put(key, URLDecoder.decode(value));
                    }
                }
            }
            for (Map.Entry<String, String> map : treeMap.entrySet()) {
                sb.append(map.getKey() + "=");
                sb.append(map.getValue() + "&");
            }

        } else if ("POST".equals(originalRequest.method())) {
            // Only multipart POSTs are signed here; other POST bodies sign only app_type and
            // timestamp.
            if (originalRequest.body() instanceof MultipartBody) {

                MultipartBody body = (MultipartBody) originalRequest.body();

                TreeMap<String, String> treeMap = new TreeMap<>();
                treeMap.put("app_type", "android");
                treeMap.put("timestamp", timestamp);
                // The scan stops after the part named "type" is added, so later parts are not
                // signed.
                for (int i = 0; i < body.size() && treeMap.get("type") == null; i++) {
                    Headers headers = body.part(i).headers();
                    for (int z = 0; z < headers.names().size(); z++) {
                        String value = headers.value(z);
                        if (value.contains("form-data; name=")) {
                            // A header of form-data; name="title" yields the key title, and the
                            // part's body is read as UTF-8 text for its value.
                            String key = value.replace("form-data; name=", "").replaceAll("\"", "");
                            Log.e("aaaa", key);
                            treeMap.put(key, bodyToString(body.part(i).body()));
                            break;
                        }
                    }
                }
                for (Map.Entry<String, String> map : treeMap.entrySet()) {
                    sb.append(map.getKey() + "=");
                    sb.append(map.getValue() + "&");
                }
            }
        }
        //签名: 排序后的参数 + 密钥, 取 MD5
        String signStr = sb.substring(0, Math.max(0, sb.length() - 1)) + "&secret_key=YOUR_SECRET_KEY";
        headBuilder.add("sign", getMD5(signStr));

        //添加请求头参数
        if (headerParamsMap.size() > 0) {
            for (Map.Entry<String, String> params : headerParamsMap.entrySet()) {
                headBuilder.add(params.getKey(), params.getValue());
            }
        }

        //添加请求头字串
        if (headerLinesList.size() > 0) {
            for (String line : headerLinesList) {
                headBuilder.add(line);
            }
        }
        // Replaces all headers with the original ones plus the additions above.
        requestBuilder.headers(headBuilder.build());

        //添加get或/POST公共参数
        if (queryParamsMap.size() > 0) {
            injectParamsIntoUrl(originalRequest, requestBuilder, queryParamsMap);
        }

        // Form and other non-multipart POSTs are rebuilt as text: the original body, "&", and then
        // the encoded session id and common fields, for example "a=1&sessionid=xyz".
        if (originalRequest.method().equals("POST") && !(originalRequest.body() instanceof MultipartBody)) {
            MediaType medis = originalRequest.body().contentType();
            FormBody.Builder builder = new FormBody.Builder();

            if (!TextUtils.isEmpty(sessionid)) {
                builder.add("sessionid", sessionid);
            }

            if (paramsMap.size() > 0) {
                for (Map.Entry<String, String> params : paramsMap.entrySet()) {
                    builder.add(params.getKey(), params.getValue());
                }
            }

            FormBody body = builder.build();
            String decodeParamsBody = bodyToString(originalRequest.body());
            String encodeParamsBody = bodyToString(body);
            String separator = decodeParamsBody.length() > 0 ? "&" : "";
            String finalParamsBody = decodeParamsBody + separator + encodeParamsBody;

            //包装新的表单
            RequestBody requestBody = RequestBody.create(medis == null ? MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8") : medis, finalParamsBody);
            //添加表单
            requestBuilder.post(requestBody);

        } else {
            //添加get公共参数
            injectParamsIntoUrl(originalRequest, requestBuilder, paramsMap);
        }
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Each call starts from the original request URL, so a later call replaces the URL set by an
     * earlier one.
     */
    private void injectParamsIntoUrl(Request originalRequest, Request.Builder requestBuilder, Map<String, String> paramsMap) {
        HttpUrl.Builder newBuilder = originalRequest.url().newBuilder();
        if (paramsMap.size() > 0) {
            for (Map.Entry<String, String> params : paramsMap.entrySet()) {
                newBuilder.addQueryParameter(params.getKey(), params.getValue());
            }
        }
        requestBuilder.url(newBuilder.build());
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8; a null body gives "".
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Every call mutates one instance, and build returns that same instance.
     */
    public static class Builder {
        ParamsInterceptor paramsInterceptor;

        public Builder() {
            paramsInterceptor = new ParamsInterceptor();
        }

        //添加请求公共参数
        public Builder addParam(String key, String value) {
            paramsInterceptor.paramsMap.put(key, value);
            return this;
        }

        public Builder addParamsMap(Map<String, String> paramsMap) {
            paramsInterceptor.paramsMap.putAll(paramsMap);
            return this;
        }

        //添加请求头公用参数
        public Builder addHeaderParam(String key, String value) {
            paramsInterceptor.headerParamsMap.put(key, value);
            return this;
        }

        public Builder addHeaderParamsMap(Map<String, String> headerParamsMap) {
            paramsInterceptor.headerParamsMap.putAll(headerParamsMap);
            return this;
        }

        //添加请求头字串
        public Builder addHeaderLine(String headerLine) {
            // A line without ":" is rejected at once, so only name:value lines reach the header
            // builder.
            int index = headerLine.indexOf(":");
            if (index == -1) {
                throw new IllegalArgumentException("Unexpected header: " + headerLine);
            }
            paramsInterceptor.headerLinesList.add(headerLine);
            return this;
        }

        /**
         * Checks line by line, so lines before a bad one are already added when the exception is
         * thrown.
         */
        public Builder addHeaderLinesList(List<String> headerLinesList) {
            for (String headerLine : headerLinesList) {
                int index = headerLine.indexOf(":");
                if (index == -1) {
                    throw new IllegalArgumentException("Unexpected header: " + headerLine);
                }
                paramsInterceptor.headerLinesList.add(headerLine);
            }
            return this;
        }

        //添加公共的Get请求参数
        public Builder addQueryParam(String key, String value) {
            paramsInterceptor.queryParamsMap.put(key, value);
            return this;
        }

        public Builder addQueryParamsMap(Map<String, String> headerParamsMap) {
            paramsInterceptor.queryParamsMap.putAll(headerParamsMap);
            return this;
        }

        public ParamsInterceptor build() {
            return paramsInterceptor;
        }
    }

    public static void setSessionid(String sessionid) {
        ParamsInterceptor.sessionid = sessionid;
    }

    /**
     * Stores into Hawk only; intercept picks the value up on its next request.
     */
    public static void setToken(String token) {
        Hawk.put(Constant.HAWK_TOKEN, token);
    }

    public static String getToken() {
        return Hawk.get(Constant.HAWK_TOKEN);
    }

    /**
     * Hashes the UTF-8 bytes and writes each byte as two hex digits, padding low values with 0.
     * For example -1 becomes 255 and "ff", and 5 becomes "05", giving 32 characters upper-cased.
     * It returns null if MD5 or UTF-8 is unavailable.
     */
    public String getMD5(String param) {
        String md5Str = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(param.getBytes("UTF-8"));//更新
            byte[] m = md5.digest();//摘要
            StringBuffer hexString = new StringBuffer("");
            int index = 0;
            for (int i = 0; i < m.length; i++) {
                index = m[i];
                if (index < 0) index += 256;
                if (index < 16) hexString.append("0");
                hexString.append(Integer.toHexString(index));
            }
            md5Str = hexString.toString();
            md5Str = md5Str.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return md5Str;
    }

}
