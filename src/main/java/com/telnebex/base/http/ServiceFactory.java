/*
 * Builds one shared OkHttpClient and a default Retrofit instance in a static block, which runs
 * once on first use of the class. Outgoing requests pass through ParamsInterceptor, which adds
 * signed headers and common parameters, and then ResponseInterceptor, which rewrites the JSON body
 * before Gson converts it. The createService overloads hand out Retrofit proxies bound to the
 * default or a given base URL and client.
 */
package com.telnebex.base.http;

import com.lzy.okhttputils.OkHttpUtils;
import com.telnebex.base.http.interceptor.ParamsInterceptor;
import com.telnebex.base.http.interceptor.ResponseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {
    /**
     * The host comes from the system property when it is set, otherwise from the default; every
     * other URL here is built from it.
     */
    public static final String SERVICE = System.getProperty("motorsport.server", "https://api.demo-app.example");
    public static final String H5_API = SERVICE + "/h5/";


    public static final String API = SERVICE + "/";
    public static final String BS_UPLOAD = SERVICE + "/m/upload_image";

    public static final String UPLOAD = SERVICE + "/u/upload_image";
    public static final String UPLOAD_ZIP = SERVICE + "/u/upload_video";

    /**
     * Applied as seconds to the connect, write and read timeouts alike.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    private static Retrofit sRetrefit;
    private static OkHttpClient sClient;

    static {
        // The level is set to NONE when the client is built, so this logger gets no lines until
        // that level is changed.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Platform.get().log(Platform.WARN, message, null);
            }
        });
        //设置 Debug Log 模式
        sClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logging.setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new ParamsInterceptor.Builder().build())
                .addInterceptor(new ResponseInterceptor())
                .retryOnConnectionFailure(false)
                .build();
        // OkHttpUtils uses the same client, so its requests also get the signing and response
        // rewriting.
        OkHttpUtils.initClient(sClient);
        // Retrofit requires the base URL to end in "/", which API does.
        sRetrefit = new Retrofit.Builder()
                .client(sClient)
                .baseUrl(API)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Reuses the shared Retrofit, so every service made here resolves paths against API.
     */
    public static <T> T createService(Class<T> clz) {
        return sRetrefit.create(clz);
    }

    /**
     * A new Retrofit is built on each call but shares sClient and its interceptors; baseUrl must
     * end in "/" or Retrofit rejects it.
     */
    public static <T> T createService(String baseUrl, Class<T> clz) {
        Retrofit sRetrefit = new Retrofit.Builder()
                .client(sClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return sRetrefit.create(clz);
    }

    /**
     * Requests use only the given client, so they skip the signing and response interceptors
     * unless that client was built with them.
     */
    public static <T> T createService(Class<T> clz, OkHttpClient okHttpClient) {
        Retrofit sRetrefit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(API)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return sRetrefit.create(clz);

    }

    public static <T> T createService(String baseUrl, Class<T> clz, OkHttpClient okHttpClient) {
        Retrofit sRetrefit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return sRetrefit.create(clz);
    }

}
