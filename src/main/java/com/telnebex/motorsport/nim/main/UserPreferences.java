package com.telnebex.motorsport.nim.main;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's message-notification settings: the on/off switch and the status-bar config.
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_config";
    /** Class-typed fields (the tap target screen) can't be stored as JSON and are left out. */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return clazz == Class.class;
        }
    }).create();

    public static boolean getNotificationToggle() {
        return ImPreferences.getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /** null until a config has been saved. */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = ImPreferences.getSharedPreferences().getString(KEY_STATUS_BAR_CONFIG, null);
        return json == null ? null : GSON.fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        ImPreferences.getSharedPreferences().edit().putString(KEY_STATUS_BAR_CONFIG, GSON.toJson(config)).apply();
    }
}
