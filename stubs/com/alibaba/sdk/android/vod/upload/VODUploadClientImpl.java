// Stand-in for Aliyun VOD upload: PUTs each queued file over OkHttp to the address the server gave (OSS-signed when the auth carries keys).
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class VODUploadClientImpl implements VODUploadClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private final Map<UploadFileInfo, String[]> auth = new HashMap<>();
    private VODUploadCallback callback = new VODUploadCallback() {};
    private boolean running;

    public VODUploadClientImpl(Context context) {}

    @Override public void init(VODUploadCallback callback) { if (callback != null) this.callback = callback; }

    @Override public synchronized void addFile(String filePath, String endpoint, String bucket, String object) {
        queue.add(new UploadFileInfo(filePath, endpoint, bucket, object));
    }

    @Override public synchronized void clearFiles() { queue.clear(); }

    @Override public synchronized void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        auth.put(info, new String[]{uploadAuth, uploadAddress});
    }

    @Override public synchronized void start() {
        if (running) return;
        running = true;
        next();
    }

    private synchronized void next() {
        if (queue.isEmpty()) {
            running = false;
            return;
        }
        final UploadFileInfo info = queue.remove(0);
        main.post(() -> {
            callback.onUploadStarted(info);
            // Each file goes up as a single PUT with no retry or resume, so onUploadRetry,
            // onUploadRetryResume and onUploadTokenExpired are never called here, unlike the
            // Aliyun SDK, which retries failed parts and reports an expired token.
            new Thread(() -> upload(info)).start();
        });
    }

    private static JSONObject decode(String s) {
        try {
            return new JSONObject(new String(Base64.decode(s, Base64.DEFAULT), "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    private void upload(final UploadFileInfo info) {
        String[] a;
        synchronized (this) { a = auth.remove(info); }
        String code = "UploadError", message;
        try {
            final File file = new File(info.getFilePath());
            if (!file.isFile()) throw new IOException("file not found: " + info.getFilePath());
            String endpoint = info.getEndpoint(), bucket = info.getBucket(), object = info.getObject(), url = null;
            JSONObject address = a == null || a[1] == null ? null : decode(a[1]);
            if (a != null && a[1] != null && a[1].startsWith("http")) url = a[1];
            else if (address != null) {
                endpoint = address.optString("Endpoint", endpoint);
                bucket = address.optString("Bucket", bucket);
                object = address.optString("FileName", object);
            }
            if (url == null) {
                HttpUrl base = HttpUrl.get(endpoint.startsWith("http") ? endpoint : "https://" + endpoint);
                url = base.newBuilder().host(bucket + "." + base.host()).encodedPath("/").addPathSegments(object).build().toString();
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type == null) type = "application/octet-stream";
            SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = f.format(new Date());
            Request.Builder request = new Request.Builder().url(url).header("Date", date).put(body(info, file, type));
            JSONObject keys = a == null || a[0] == null ? null : decode(a[0]);
            if (keys != null && keys.has("AccessKeyId")) {
                String token = keys.optString("SecurityToken", "");
                String toSign = "PUT\n\n" + type + "\n" + date + "\n" + (token.isEmpty() ? "" : "x-oss-security-token:" + token + "\n") + "/" + bucket + "/" + object;
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(keys.optString("AccessKeySecret").getBytes("UTF-8"), "HmacSHA1"));
                request.header("Authorization", "OSS " + keys.optString("AccessKeyId") + ":"
                        + Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP));
                if (!token.isEmpty()) request.header("x-oss-security-token", token);
            }
            try (Response response = HTTP.newCall(request.build()).execute()) {
                if (response.isSuccessful()) {
                    main.post(() -> callback.onUploadSucceed(info));
                    next();
                    return;
                }
                code = String.valueOf(response.code());
                message = response.body() == null ? response.message() : response.body().string();
            }
        } catch (Exception e) {
            message = String.valueOf(e.getMessage());
        }
        final String c = code, m = message == null ? "" : message;
        main.post(() -> callback.onUploadFailed(info, c, m));
        next();
    }

    private RequestBody body(final UploadFileInfo info, final File file, final String type) {
        return new RequestBody() {
            @Override public MediaType contentType() { return MediaType.parse(type); }

            @Override public long contentLength() { return file.length(); }

            @Override public void writeTo(BufferedSink sink) throws IOException {
                final long total = file.length();
                long done = 0;
                try (Source source = Okio.source(file)) {
                    for (long n; (n = source.read(sink.buffer(), 256 * 1024)) != -1; ) {
                        sink.flush();
                        final long sent = done += n;
                        main.post(() -> callback.onUploadProgress(info, sent, total));
                    }
                }
            }
        };
    }
}
