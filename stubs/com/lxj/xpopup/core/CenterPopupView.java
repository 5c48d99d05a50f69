// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/** Shown in the middle of the screen. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
