// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
