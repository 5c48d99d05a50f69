package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.exception.ApiException;
import com.telnebex.base.http.interceptor.ParamsInterceptor;
import com.telnebex.base.http.interceptor.ResponseInterceptor;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;

import java.math.BigInteger;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

import rx.Observable;

/** The framework rules the jobs rest on: server status to view, network failure, request signing, reply clean-up. */
public class FrameworkTest extends JobTest {

    /** A view that records what the framework tells it. */
    static class Screen implements BaseView {
        int loading;
        boolean done;
        ApiException error;
        final List<Object> data = new ArrayList<>();

        public void showLoading() { loading++; }
        public void hideLoading() { loading--; done = true; }
        public void requestException(ApiException ae) { error = ae; }
    }

    private <T> Screen run(Observable<HttpResult<T>> call) {
        Screen s = new Screen();
        call.compose(new DefaultTransformer<T>()).subscribe(new RxSubscriber<T>(s) {
            @Override
            public void onNext(T t) { s.data.add(t); }
        });
        device.waitFor("the answer", () -> s.done);
        assertEquals("loading shown and hidden once", 0, s.loading);
        return s;
    }

    private static HttpResult<String> answer(String json) {
        return new Gson().fromJson(json, new TypeToken<HttpResult<String>>() {}.getType());
    }

    @Test
    public void notOkStatusGivesTheServerMessageToTheView() {
        Screen s = run(Observable.just(answer("{\"status\":400,\"message\":\"验证码错误\",\"data\":\"x\"}")));
        assertTrue(s.data.isEmpty());
        assertEquals(400, s.error.code);
        assertEquals("验证码错误", s.error.getMessage());
    }

    @Test
    public void okStatusWithNullDataStillReachesTheView() {
        Screen s = run(Observable.just(answer("{\"status\":200,\"message\":\"ok\",\"data\":null}")));
        assertNull(s.error);
        assertEquals(1, s.data.size());
        assertNull(s.data.get(0));
    }

    @Test
    public void networkFailureReachesTheViewAsCodeMinusOne() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Screen s = run(ServiceFactory.createService("http://127.0.0.1:" + port + "/", FactoryInters.class).interest_sports());
        assertEquals(-1, s.error.code);
        assertTrue(String.valueOf(s.error.getCause()), s.error.getCause() instanceof ConnectException);
    }

    @Test
    public void formRequestsAreSignedOverSortedNonEmptyParams() throws Exception {
        ParamsInterceptor.setToken("tok-1");
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ParamsInterceptor.Builder().build())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                }).build();
        FormBody form = new FormBody.Builder().add("nickname", "小 林+1").add("mobile", "13800000001").add("address", "").add("file", "a.png").build();
        client.newCall(new Request.Builder().url("http://127.0.0.1/u/x").post(form).build()).execute().close();

        String ts = sent[0].header("timestamp");
        assertEquals("tok-1", sent[0].header("access-token"));
        assertEquals(md5("app_type=android&mobile=13800000001&nickname=小 林+1&timestamp=" + ts + "&secret_key=YOUR_SECRET_KEY"), sent[0].header("sign"));
    }

    @Test
    public void repliesLoseEmptyObjectsButTextsKeepTheirBraces() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ResponseInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(null, "{\"data\":{},\"list\":[null],\"content\":\"打卡 {} [null]\"}")).build()).build();
        try (Response reply = client.newCall(new Request.Builder().url("http://127.0.0.1/u/x").build()).execute()) {
            assertEquals("{\"data\":null,\"list\":null,\"content\":\"打卡 {} [null]\"}", reply.body().string());
        }
    }

    @Test
    public void uploadSignCoversAppTypeTimestampAndType() throws Exception {
        assertEquals(md5("app_type=android&timestamp=1700000000&type=avatar&secret_key=YOUR_SECRET_KEY"),
                new BasePresenter<>().getSign("1700000000", "avatar"));
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, d));
    }
}
