// Stand-in for the NetEase NIM SDK: how incoming messages are announced in the status bar.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    public String notificationSound;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public int notificationSmallIconId;
    public boolean titleOnlyShowAppName;
    public Class<? extends Activity> notificationEntrance;
}
