/*
 * Starts an activity for a result behind a coloured circle that grows from the centre of a tapped
 * view until it covers the whole window. The circle is a plain View added to the activity's decor
 * view and opened with a circular reveal animator. Only when that animation ends is the activity
 * started, with a fade transition. The cover is taken off the decor half a second later.
 */
package com.telnebex.motorsport.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Opens an activity behind a circle of colour that grows from the tapped view until it covers
 * the screen; the cover is removed once the new screen is up.
 */
public class CircularAnimUtil {

    public static void startActivityForResult(final Activity activity, final Intent intent, final int requestCode,
                                              final Bundle options, View triggerView, int colorRes, long durationMs) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] location = new int[2];
        triggerView.getLocationInWindow(location);
        // Centre of the trigger view in window coordinates.
        int cx = location[0] + triggerView.getWidth() / 2;
        int cy = location[1] + triggerView.getHeight() / 2;
        int w = decor.getWidth(), h = decor.getHeight();
        // Distance from the centre to the farthest corner, so the final circle covers the whole
        // decor. For example, a centre at (100, 300) in a 1080x1920 decor gives hypot(980, 1620),
        // about 1893.
        float radius = (float) Math.hypot(Math.max(cx, w - cx), Math.max(cy, h - cy));

        final View cover = new View(activity);
        cover.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        decor.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The circle starts at half the trigger view's width, about the size of the tapped view.
        Animator reveal = ViewAnimationUtils.createCircularReveal(cover, cx, cy, triggerView.getWidth() / 2f, radius);
        reveal.setDuration(durationMs);
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                activity.startActivityForResult(intent, requestCode, options);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Removed after a delay rather than at once, so the cover stays while the new
                // activity fades in.
                decor.postDelayed(() -> decor.removeView(cover), 500);
            }
        });
        reveal.start();
    }
}
