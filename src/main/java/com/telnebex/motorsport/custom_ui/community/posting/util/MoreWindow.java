/*
 * A full-width popup, shown at the bottom of a parent FrameLayout, offers four ways to start a
 * post and a close button. init must run before showMoreWindow, because init inflates the content
 * and makes the window the listener of all five buttons. onClick turns the tapped id into an
 * action number, starts the posting screen with it unless close was tapped, and dismisses the
 * popup in every case.
 */
package com.telnebex.motorsport.custom_ui.community.posting.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.telnebex.motorsport.R;
import com.telnebex.motorsport.custom_ui.community.posting.PostingActivity;

/**
 * The main screen's "+" menu: opens PostingActivity with the "action" it starts in (0 text only,
 * 1 gallery, 2 camera photo, 3 camera video).
 */
public class MoreWindow extends PopupWindow implements View.OnClickListener {
    private final Activity activity;

    public MoreWindow(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void init(FrameLayout parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_more_window, parent, false);
        for (int id : new int[]{R.id.tvText, R.id.tvAlbum, R.id.tvPhoto, R.id.tvVideo, R.id.tvClose}) {
            view.findViewById(id).setOnClickListener(this);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background is set together with focusable and outside-touchable, so
        // that a tap outside the popup or the back key dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void showMoreWindow(FrameLayout parent) {
        // The isShowing guard keeps repeated taps from showing the window twice.
        if (!isShowing()) showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Text and close both map to 0 here; close is then excluded by the check below.
        int action = id == R.id.tvAlbum ? 1 : id == R.id.tvPhoto ? 2 : id == R.id.tvVideo ? 3 : 0;
        if (id != R.id.tvClose) {
            activity.startActivity(new Intent(activity, PostingActivity.class).putExtra("action", action));
        }
        dismiss();
    }
}
