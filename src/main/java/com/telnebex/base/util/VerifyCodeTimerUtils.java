/*
 * CountDownTimer that drives a resend button's text and enabled state. The caller must call
 * start(), and each tick disables the view again.
 */
package com.telnebex.base.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: 计时中按钮不可点, 结束后恢复
 */
public class VerifyCodeTimerUtils extends CountDownTimer {
    private final TextView textView;

    public VerifyCodeTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Shows whole seconds by integer division, e.g. 59,500 ms shows 59.
        textView.setText(millisUntilFinished / 1000 + "s后重新发送");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新发送");
    }
}
