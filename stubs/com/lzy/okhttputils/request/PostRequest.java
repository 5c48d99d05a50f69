// Stand-in for okhttputils (lzy): a POST built up by chained calls and sent as a form or multipart body.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    private final String url;
    private Object tag;
    private long connTimeOut, readTimeOut, writeTimeOut;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) { this.tag = tag; return this; }
    public PostRequest connTimeOut(long ms) { connTimeOut = ms; return this; }
    public PostRequest readTimeOut(long ms) { readTimeOut = ms; return this; }
    public PostRequest writeTimeOut(long ms) { writeTimeOut = ms; return this; }
    public PostRequest headers(String key, String value) { headers.set(key, value == null ? "" : value); return this; }
    public PostRequest params(String key, String value) { params.add(new String[]{key, value == null ? "" : value}); return this; }
    public PostRequest params(String key, File file) { files.add(new Object[]{key, file}); return this; }

    public PostRequest addFileParams(String key, List<File> list) {
        if (list != null) for (File f : list) params(key, f);
        return this;
    }

    private RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) form.add(p[0], p[1]);
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] p : params) multi.addFormDataPart(p[0], p[1]);
        for (Object[] f : files) {
            File file = (File) f[1];
            String type = URLConnection.guessContentTypeFromName(file.getName());
            multi.addFormDataPart((String) f[0], file.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        }
        return multi.build();
    }

    /**
     * Only onSuccess or onError reaches the callback, posted to the main thread, whereas
     * okhttputils also calls the callback's onBefore and onAfter around the request.
     */
    public void execute(final StringCallback callback) {
        OkHttpClient.Builder b = OkHttpUtils.getOkHttpClient().newBuilder();
        if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        Request request = new Request.Builder().url(url).tag(tag).headers(headers.build()).post(body()).build();
        b.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, null, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String s = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) deliver(callback, call, response, s, null);
                    else deliver(callback, call, response, null, new IOException("HTTP " + response.code()));
                } catch (IOException e) {
                    deliver(callback, call, response, null, e);
                }
            }
        });
    }

    private static void deliver(final StringCallback cb, final Call call, final Response response, final String s, final Exception e) {
        if (cb == null) return;
        OkHttpUtils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (e == null) cb.onSuccess(s, call, response);
                else cb.onError(call, response, e);
            }
        });
    }
}
