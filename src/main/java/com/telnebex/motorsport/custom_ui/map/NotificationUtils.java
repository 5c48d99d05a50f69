/*
 * Wraps a Context to register a notification channel and build notifications on it. The
 * constructor creates the channel on Android 8 and later, so an instance must exist before its
 * builder's notification is posted. The returned builder carries the channel id, the given title
 * and text, the launcher icon and auto-cancel.
 */
package com.telnebex.motorsport.custom_ui.map;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.telnebex.motorsport.R;

/**
 * Builds the foreground notification shown while a workout keeps locating in the background, on
 * its own channel (Android 8+).
 */
public class NotificationUtils extends ContextWrapper {
    public static final String CHANNEL_ID = "motorsport_location";

    public NotificationUtils(Context base) {
        super(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name, so every new
            // instance can repeat this call.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "后台定位", NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotification(String title, String content) {
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
    }
}
