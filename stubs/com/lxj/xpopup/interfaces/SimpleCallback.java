// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.interfaces;

/** Told when a popup has shown and when it has gone. */
public class SimpleCallback {
    public void onShow() {
    }

    public void onDismiss() {
    }
}
