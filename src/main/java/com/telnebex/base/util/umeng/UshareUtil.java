/*
 * Shares a web page through the Umeng ShareAction, using one shared instance bound to one Activity
 * at a time. getInstance binds the activity. Whenever the activity changes, it clears the success
 * listener and registers an application-wide lifecycle callback that unbinds that activity when it
 * is destroyed. Callers therefore call getInstance first, then setShareClick, then share; a
 * listener set before a getInstance with a different activity is lost. share wraps title,
 * description, thumbnail and url in a UMWeb. It shows a toast for success, failure or cancel, and
 * calls the listener only on success.
 */
package com.telnebex.base.util.umeng;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享网页到微信/QQ
 */
public class UshareUtil {
    public static final SHARE_MEDIA MEDIA_WX = SHARE_MEDIA.WEIXIN;
    public static final SHARE_MEDIA MEDIA_WX_FRIEND = SHARE_MEDIA.WEIXIN_CIRCLE;
    public static final SHARE_MEDIA MEDIA_QQ = SHARE_MEDIA.QQ;
    public static final SHARE_MEDIA MEDIA_QQ_ZONE = SHARE_MEDIA.QZONE;

    private static final UshareUtil instance = new UshareUtil();
    private Activity activity;
    private ShareClick shareClick;

    public static UshareUtil getInstance(Activity activity) {
        // Runs only when the activity differs, so repeated calls from the same screen neither drop
        // the listener nor register another callback.
        if (instance.activity != activity) {
            instance.shareClick = null;
            if (activity != null) {
                activity.getApplication().registerActivityLifecycleCallbacks(releaseOnDestroy(activity));
            }
        }
        instance.activity = activity;
        return instance;
    }

    private static Application.ActivityLifecycleCallbacks releaseOnDestroy(final Activity target) {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // The callback is registered on the Application, so it hears every activity's
                // destruction; only the target's destruction ends it, and then it removes itself.
                if (a != target) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // If another activity has been bound since, that activity and its listener are
                // left alone.
                if (instance.activity == target) {
                    instance.activity = null;
                    instance.shareClick = null;
                }
            }
        };
    }

    public void setShareClick(ShareClick shareClick) {
        this.shareClick = shareClick;
    }

    public void share(SHARE_MEDIA media, String title, String image, String desc, String url) {
        // Copied into finals so the callbacks keep the activity and listener from this call, even
        // if the fields are later rebound or nulled on destroy.
        final Activity activity = this.activity;
        final ShareClick shareClick = this.shareClick;
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(activity, image));
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                if (shareClick != null) {
                    shareClick.shareSuccess();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
            }
        }).share();
    }

    public interface ShareClick {
        void shareSuccess();
    }
}
