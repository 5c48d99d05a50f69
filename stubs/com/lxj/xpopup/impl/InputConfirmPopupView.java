// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A confirm popup with a text field; confirm hands back the typed text. */
public class InputConfirmPopupView extends ConfirmPopupView {
    private final AppCompatEditText editText;
    OnInputConfirmListener inputListener;

    public InputConfirmPopupView(@NonNull Context context) {
        super(context);
        editText = new AppCompatEditText(context);
        editText.setSingleLine(true);
        body.addView(editText, 2);
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public InputConfirmPopupView setInput(CharSequence hint, OnInputConfirmListener listener) {
        editText.setHint(hint);
        inputListener = listener;
        return this;
    }

    @Override protected void onConfirmClick() {
        if (inputListener != null) inputListener.onConfirm(editText.getText() == null ? "" : editText.getText().toString());
    }
}
