// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/** A full-width panel dropped down from just below the Builder's atView. */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override protected void place(WindowManager.LayoutParams lp) {
        placeBelowAtView(lp, true);
    }
}
