package com.telnebex.motorsport.nim.main;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/**
 * Options for NIMClient.init.
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        options.statusBarNotificationConfig = DemoCache.getNotificationConfig();
        return options;
    }

    /** The app's own files folder on external storage, or internal storage when there is none. */
    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
