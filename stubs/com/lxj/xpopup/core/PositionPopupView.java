// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/** Shown just below the Builder's atView, or at the top left without one. */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override protected void place(WindowManager.LayoutParams lp) {
        placeBelowAtView(lp, false);
    }
}
