package com.telnebex.motorsport.nim.main;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * App-wide IM state: the application context and the account logged in to IM.
 */
public class DemoCache {
    private static Context context;
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }

    /** The default status-bar config for new messages (ring and vibrate), used until the user saves one. */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) notificationConfig = new StatusBarNotificationConfig();
        return notificationConfig;
    }
}
