// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options an XPopup.Builder collects for one popup. */
public class PopupInfo {
    public boolean hasShadowBg = true, dismissOnBackPressed = true, dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false, autoDismiss = true;
    public int maxHeight;
    public View atView;
    public SimpleCallback callback;
}
