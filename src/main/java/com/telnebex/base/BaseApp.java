/*
 * Sets up app-wide state at process start: it registers the loading, empty and error page
 * callbacks with LoadSir, with loading as the default, and initialises Hawk storage.
 */
package com.telnebex.base;

import androidx.multidex.MultiDexApplication;

import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.hawk.Hawk;
import com.telnebex.base.view.loadsir.EmptyCallback;
import com.telnebex.base.view.loadsir.ErrorCallback;
import com.telnebex.base.view.loadsir.LoadingCallback;

public class BaseApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        //自定义页面
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .commit();
        // Hawk must be ready before any Hawk.get or put, such as ParamsInterceptor reading the
        // stored token on each request.
        Hawk.init(this).build();
    }
}
