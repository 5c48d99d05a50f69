// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup: a view holding the subclass's getImplLayoutId() layout (inflated and handed to onCreate()
 * on first show) and shown in its own Dialog window, placed by the subclass's kind.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A white rounded card for the popups that build their own views. */
    protected android.graphics.drawable.Drawable card() {
        android.graphics.drawable.GradientDrawable card = new android.graphics.drawable.GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(dp(10));
        return card;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Window gravity, width and offsets for this kind of popup. */
    protected void place(WindowManager.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Puts the window just below popupInfo.atView (or at the top without one). */
    protected void placeBelowAtView(WindowManager.LayoutParams lp, boolean fullWidth) {
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View at = popupInfo.atView;
        if (at == null) return;
        int[] location = new int[2];
        at.getLocationOnScreen(location);
        Rect frame = new Rect();
        at.getWindowVisibleDisplayFrame(frame);
        lp.x = fullWidth ? 0 : location[0];
        lp.y = Math.max(0, location[1] + at.getHeight() - frame.top);
    }

    /**
     * The popup appears and goes at once, with none of XPopup's show and dismiss animations.
     */
    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            place(lp);
            window.setAttributes(lp);
            if (popupInfo.hasShadowBg) window.setDimAmount(0.5f);
            else window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (popupInfo.autoOpenSoftInput) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // In XPopup, dismissOnBackPressed and dismissOnTouchOutside work apart; here turning off
        // the first also stops an outside touch from dismissing, because a Dialog that is not
        // cancelable ignores both.
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        if (popupInfo.dismissOnBackPressed) dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        dialog.setOnShowListener(d -> {
            if (popupInfo.autoOpenSoftInput) openSoftInput();
            if (popupInfo.callback != null) popupInfo.callback.onShow();
        });
        dialog.setOnDismissListener(d -> {
            if (popupInfo.callback != null) popupInfo.callback.onDismiss();
        });
        dialog.show();
        return this;
    }

    private void openSoftInput() {
        EditText edit = findEditText(this);
        if (edit == null) return;
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = popupInfo.maxHeight;
        if (max > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightMeasureSpec) > max))
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
