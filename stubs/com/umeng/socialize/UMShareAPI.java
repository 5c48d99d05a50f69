// Stand-in for Umeng share: no platform SDK here, so every request is answered with an error callback.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_GET_INFO = 2;
    private static UMShareAPI instance;
    private final Context context;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    public void setShareConfig(UMShareConfig config) { this.config = config; }

    /**
     * Empty in this stub; Umeng forwards the result to the platform that started the request.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        // Always an error here; Umeng would fetch the user's info.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, ACTION_GET_INFO,
                new UnsupportedOperationException(platform + " login is not available")));
    }
}
