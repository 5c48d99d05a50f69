// Stand-in for the NetEase NIM SDK: keeps the IM login and notification settings on the device (SharedPreferences).
package com.netease.nimlib.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    /** Code reported when an account or token is missing. */
    public static final int CODE_BAD_LOGIN = 302;
    private static SharedPreferences prefs;
    private static SDKOptions options;
    private static StatusBarNotificationConfig notificationConfig;
    private static boolean notificationOn = true;
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        prefs = context.getApplicationContext().getSharedPreferences("nim_sdk", Context.MODE_PRIVATE);
        options = sdkOptions == null ? new SDKOptions() : sdkOptions;
        notificationConfig = options.statusBarNotificationConfig;
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) save(info);
    }

    public static SDKOptions getOptions() { return options; }

    public static void toggleNotification(boolean on) { notificationOn = on; }

    public static boolean isNotificationOn() { return notificationOn; }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) { notificationConfig = config; }

    public static StatusBarNotificationConfig getStatusBarNotificationConfig() { return notificationConfig; }

    /** The account logged in on this device, or null. */
    public static String getCurrentAccount() { return prefs == null ? null : prefs.getString("account", null); }

    private static void save(LoginInfo info) {
        if (prefs != null) prefs.edit().putString("account", info.getAccount()).putString("token", info.getToken()).apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        // Only AuthService is offered, and any other service class throws here, whereas the real
        // SDK hands out many services.
        if (clazz != AuthService.class) throw new IllegalArgumentException("no such service: " + clazz);
        return (T) new AuthService() {
            @Override
            public AbortableFuture<LoginInfo> login(LoginInfo info) {
                return new Login(info);
            }

            @Override
            public void logout() {
                if (prefs != null) prefs.edit().remove("account").remove("token").apply();
            }
        };
    }

    private static class Login implements AbortableFuture<LoginInfo>, Runnable {
        private final LoginInfo info;
        private RequestCallback<LoginInfo> callback;
        private boolean aborted;

        Login(LoginInfo info) {
            this.info = info;
            main.post(this);
        }

        @Override
        public void setCallback(RequestCallback<LoginInfo> cb) { callback = cb; }

        @Override
        public boolean abort() {
            boolean was = !aborted;
            aborted = true;
            main.removeCallbacks(this);
            return was;
        }

        @Override
        public void run() {
            if (aborted) return;
            // Login succeeds whenever the account and token are non-empty, and the login is only
            // remembered on the device. The real SDK checks them with NetEase's servers. This stub
            // never calls onException.
            boolean ok = info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
            if (ok) save(info);
            if (callback == null) return;
            if (ok) callback.onSuccess(info);
            else callback.onFailed(CODE_BAD_LOGIN);
        }
    }
}
