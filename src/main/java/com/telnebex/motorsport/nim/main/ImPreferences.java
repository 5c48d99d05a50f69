package com.telnebex.motorsport.nim.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM account and token the server handed out at login, kept for the next start.
 */
public class ImPreferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    /** "" when nothing is saved. */
    public static String getUserAccount() {
        return getSharedPreferences().getString(KEY_USER_ACCOUNT, "");
    }

    public static String getUserToken() {
        return getSharedPreferences().getString(KEY_USER_TOKEN, "");
    }

    public static void saveUserAccount(String account) {
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("im_preferences", Context.MODE_PRIVATE);
    }
}
