// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
