/*
 * Application subclass that starts the app's third-party services each time a process is created.
 * onCreate runs crash reporting, IM client setup and Baidu location setup in order on the calling
 * thread. Only in the main process, it then starts a background thread for title bar styling,
 * sharing keys, HTTP utilities and push. The web view engine is chosen by API level: the X5 kernel
 * is initialized on API 28 and below, and the system WebView is forced above that. initIM passes
 * any saved account and token from getLoginInfo to the IM SDK, and locationService is exposed for
 * other code to read.
 */
package com.telnebex.motorsport

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.TextUtils

import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import com.baidu.mapapi.SDKInitializer
import com.loper7.layout.TitleBar
import com.lzy.okhttputils.OkHttpUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.util.NIMUtil
import com.telnebex.baidu.LocationService
import com.telnebex.base.BaseApp
import com.telnebex.motorsport.nim.main.DemoCache
import com.telnebex.motorsport.nim.main.ImPreferences
import com.telnebex.motorsport.nim.main.NimSDKOptionConfig
import com.telnebex.motorsport.nim.main.session.SessionHelper
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.nim.uikit.api.UIKitOptions
import com.telnebex.motorsport.push.DemoPushContentProvider
import com.telnebex.motorsport.util.ext.loge
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

class App : BaseApp() {

    /**
     * Null until initBaiduLocation assigns it during onCreate, so any read before that sees null.
     */
    var locationService : LocationService ? = null

    override fun onCreate() {
        super.onCreate()
        // Together with the log at the end of onCreate, this timestamps the synchronous part of
        // startup; work on the background thread is not covered by the pair.
        loge(System.currentTimeMillis().toString())
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", true)
        initIM()
        initBaiduLocation()
        // Application.onCreate runs in every process the app starts, so this check keeps the
        // thread's setup to the main process only.
        if (NIMUtil.isMainProcess(this)) {
            // The thread is started and never joined, so code that uses TitleBar, OkHttpUtils or
            // JPush right after startup may run before this setup finishes.
            val start = Thread {
                initTitleBar()
                //初始化友盟分享
                UMConfigure.init(
                    this@App,
                    "YOUR_UMENG_APP_KEY",
                    "umeng",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")

                OkHttpUtils.init(this@App)
                JPushInterface.setDebugMode(false)
                JPushInterface.init(this@App)
            }
            start.start()
        }
        // API 28 is Android 9; at that level and below the X5 kernel is loaded, and above it the
        // system WebView is forced.
        if (Build.VERSION.SDK_INT <= 28) {
            val cb = object : QbSdk.PreInitCallback {
                override fun onViewInitFinished(arg0: Boolean) {
                    // x5内核初始化完成的回调，true表示x5内核加载成功
                    loge(arg0.toString())
                }

                // Intentionally empty, because only the view-init result is logged.
                override fun onCoreInitFinished() {}
            }
            //x5内核初始化接口
            QbSdk.initX5Environment(applicationContext, cb)
        }else{
            //禁用X5
            QbSdk.forceSysWebView()
        }
        loge(System.currentTimeMillis().toString())
    }

    /**
     * 初始化云信
     */
    private fun initIM() {
        // SDK初始化（若已经存在用户登录信息，传入登录信息）
        DemoCache.setContext(this)
        // When getLoginInfo returns null, the SDK is initialized without login info.
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this))
        // UIKit, session helpers and the custom push content provider are registered only in the
        // main process, unlike NIMClient.init above.
        if (NIMUtil.isMainProcess(this)) {
            // 初始化UIKit模块
            NimUIKit.init(this, buildUIKitOptions())
            SessionHelper.init()

            NimUIKit.setCustomPushContentProvider(DemoPushContentProvider())
        }
    }

    private fun buildUIKitOptions(): UIKitOptions {
        val options = UIKitOptions()
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/" + "app"
        return options
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // Runs on the background thread from onCreate, and each setter returns the config object
        // so the calls chain.
        TitleBar.getConfig() //标题栏文字
            .setTitleTextSize(applicationContext, 18)
            .setTitleTextColor(ContextCompat.getColor(applicationContext, R.color.black))
            //标题栏菜单文字
            .setMenuTextSize(applicationContext, 14)
            .setMenuTextColor(ContextCompat.getColor(applicationContext, R.color.black))
            //设置padding
            .setPadding(applicationContext, 15)
            .setCenterTitle(true)
            .setUseRipple(false)
            .setTitleEllipsize(TextUtils.TruncateAt.MARQUEE)
            //TitleBar背景色
            .setBackgroundColor(Color.WHITE)
            //底部边线
            .setBorderColor(ContextCompat.getColor(applicationContext, R.color.title_line))
            .setShowBorder(true)
            .setBorderWidth(applicationContext, 4f)
    }

    /**
     * 初始化百度定位服务
     */
    @SuppressLint("CommitPrefEdits")
    private fun initBaiduLocation() {
        // The service object is created before SDKInitializer.initialize is called.
        locationService =  LocationService(applicationContext)
        SDKInitializer.initialize(applicationContext)
    }

    /**
     * Returns LoginInfo only when both stored values are non-empty. As a side effect it caches the
     * lowercased account, so "UserA" is cached as "usera" while LoginInfo keeps "UserA".
     */
    private fun getLoginInfo(): LoginInfo? {
        val account = ImPreferences.getUserAccount()
        val token = ImPreferences.getUserToken()

        return if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase())
            LoginInfo(account, token)
        } else {
            null
        }
    }

}
