// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/** A spinner with a line of text. */
public class LoadingPopupView extends CenterPopupView {
    private final TextView titleView;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        body.setGravity(Gravity.CENTER_VERTICAL);
        body.setBackground(card());
        body.setPadding(dp(20), dp(16), dp(20), dp(16));
        body.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setPadding(dp(12), 0, 0, 0);
        body.addView(titleView);
        addView(body);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override protected void place(WindowManager.LayoutParams lp) {
        super.place(lp);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
