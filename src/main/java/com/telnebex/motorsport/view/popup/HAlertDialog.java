/*
 * Two-button confirmation dialog built on a plain Android Dialog, using the dialog_exit layout and
 * the alert_dialog style. The constructor inflates the view and wires both buttons; each click
 * first dismisses the dialog and then calls its listener if one is set. The nested Builder
 * collects the title, button texts, listeners and cancel behaviour, and build() creates a dialog
 * and applies them in one pass. Settings made on the Builder after build() do not reach a dialog
 * that was already built.
 */
package com.telnebex.motorsport.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telnebex.motorsport.R;

public class HAlertDialog extends Dialog {


    /**
     * Either listener may stay null; the click handlers check for that before calling it.
     */
    private OnButtonClickListener submitListener;
    private OnButtonClickListener cancelListener;
    TextView tvNo,tvYes,tvTitle;

    public HAlertDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog);
        // The layout is inflated with a null parent, so it is attached only through setContentView
        // on the next line.
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);
        setContentView(dialog);
        tvNo = dialog.findViewById(R.id.tvNo);
        tvYes = dialog.findViewById(R.id.tvYes);
        tvTitle = dialog.findViewById(R.id.tvTitle);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback means a listener that opens another dialog or
                // closes the screen finds this one already closing.
                dismiss();
                if (submitListener != null) {
                    submitListener.onClick(HAlertDialog.this);
                }
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(HAlertDialog.this);
                }
            }
        });


    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTitle(String title, String message) {
        tvTitle.setText(title);
    }

    /**
     * 设置取消按钮内容
     */
    public void setCancelButton(String text, OnButtonClickListener listener) {
        tvNo.setText(text);
        cancelListener = listener;
    }

    /**
     * 设置肯定按钮内容
     */
    public void setSubmitButton(String text, OnButtonClickListener listener) {
        tvYes.setText(text);
        submitListener = listener;
    }

    public interface OnButtonClickListener {
        void onClick(HAlertDialog alertDialog);
    }

    public static class Builder {

        private Context context;

        private OnButtonClickListener submitListener;
        private OnButtonClickListener cancelListener;

        private int gravity = -1;

        private String titleText;
        private String messageText;
        private String cancelText;
        private String submitText;
        /**
         * By default the cancel button is visible, and the dialog can be closed by a touch outside
         * it or by the back key.
         */
        private boolean cancelButtonShow = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * build() applies this one flag to both setCanceledOnTouchOutside and setCancelable, so
         * false also stops the back key from closing the dialog.
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setTitle(String title) {
            this.titleText = title;
            return this;
        }


        /**
         * 设置取消按钮内容
         */
        public Builder setCancelButton(String text) {
            // Giving cancel text turns the button back on, even after an earlier
            // setCancelButton(false).
            cancelButtonShow = true;
            this.cancelText = text;
            return this;
        }

        /**
         * 设置是否显示取消按钮
         */
        public Builder setCancelButton(boolean show) {
            // Hiding changes only the visibility in build(); any stored text and listener are
            // still set on the hidden button.
            this.cancelButtonShow = show;
            return this;
        }

        /**
         * 设置取消按钮内容
         */
        public Builder setCancelButton(String text, OnButtonClickListener listener) {
            cancelButtonShow = true;
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }


        /**
         * 设置肯定按钮点击事件
         */
        public Builder setSubmitButton(OnButtonClickListener listener) {
            // Leaves submitText as it was, so build() passes null to setText unless a text was
            // given elsewhere, and TextView then shows empty text.
            this.submitListener = listener;
            return this;
        }

        public Builder setSubmitButton(String text, OnButtonClickListener listener) {
            this.submitText = text;
            this.submitListener = listener;
            return this;
        }

        public HAlertDialog build() {
            // Each build() makes a new dialog, so one Builder can produce several dialogs with the
            // same settings.
            HAlertDialog dialog = new HAlertDialog(context);
            dialog.setTitle(titleText, messageText);
            dialog.setCancelButton(cancelText, cancelListener);
            // GONE rather than INVISIBLE lets the layout reclaim the cancel button's space.
            dialog.tvNo.setVisibility(cancelButtonShow ? View.VISIBLE : View.GONE);
            dialog.setSubmitButton(submitText, submitListener);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(canceledOnTouchOutside);
            return dialog;
        }
    }
}
