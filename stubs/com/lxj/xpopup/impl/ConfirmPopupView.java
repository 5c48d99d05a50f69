// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Title, message and cancel / confirm buttons, built in code. */
public class ConfirmPopupView extends CenterPopupView {
    protected final LinearLayout body;
    protected final TextView titleView, contentView, cancelView, confirmView;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackground(card());
        body.setPadding(dp(20), dp(16), dp(20), dp(8));
        titleView = text(18, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        contentView = text(15, Color.DKGRAY);
        body.addView(titleView);
        body.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = text(15, Color.GRAY);
        // The button labels are fixed Chinese strings in this stub whatever the device language,
        // while XPopup takes them from its own string resources.
        cancelView.setText("取消");
        confirmView = text(15, Color.rgb(0x02, 0xbc, 0x73));
        confirmView.setText("确定");
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            if (popupInfo.autoDismiss) dismiss();
        });
        confirmView.setOnClickListener(v -> {
            onConfirmClick();
            if (popupInfo.autoDismiss) dismiss();
        });
        body.addView(buttons);
        addView(body);
    }

    protected TextView text(int sp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(sp);
        text.setTextColor(color);
        text.setPadding(dp(8), dp(8), dp(8), dp(8));
        return text;
    }

    protected void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(cancelText)) cancelView.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirm, OnCancelListener cancel) {
        confirmListener = confirm;
        cancelListener = cancel;
        return this;
    }

    public ConfirmPopupView hideCancel(boolean hide) {
        cancelView.setVisibility(hide ? View.GONE : View.VISIBLE);
        return this;
    }
}
