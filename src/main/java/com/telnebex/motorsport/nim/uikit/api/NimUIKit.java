package com.telnebex.motorsport.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.telnebex.motorsport.nim.uikit.api.model.main.CustomPushContentProvider;
import com.telnebex.motorsport.nim.uikit.business.session.ChatMessage;
import com.telnebex.motorsport.nim.uikit.impl.cache.DataCacheManager;

/**
 * The app's IM entry points: login/logout over the IM SDK and opening a one-to-one chat.
 */
public class NimUIKit {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_ANCHOR_TIME = "anchor_time";

    private static UIKitOptions options;
    private static CustomPushContentProvider customPushContentProvider;
    private static Class<? extends Activity> sessionActivity;

    public static void init(Context context, UIKitOptions options) {
        NimUIKit.options = options;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    /** The screen startP2PSession opens (set by SessionHelper.init). */
    public static void setSessionActivity(Class<? extends Activity> activity) {
        sessionActivity = activity;
    }

    /** The account logged in to IM on this device, "" when none. */
    public static String getAccount() {
        String account = NIMClient.getCurrentAccount();
        return account == null ? "" : account;
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(callback);
        return future;
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        DataCacheManager.clearDataCache();
    }

    /** Opens the chat with account; anchor, when given, is the message to scroll to. */
    public static void startP2PSession(Context context, String account, ChatMessage anchor) {
        Intent intent = new Intent(context, sessionActivity).putExtra(EXTRA_ACCOUNT, account);
        if (anchor != null) intent.putExtra(EXTRA_ANCHOR_TIME, anchor.time);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the chat with account. userSn / userId name the other side in the app's own records. */
    public static void startP2PSession(Context context, String account, String userSn, Integer userId) {
        startP2PSession(context, account, null);
    }
}
