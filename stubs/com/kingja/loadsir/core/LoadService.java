// Stand-in for LoadSir (com.kingja.loadsir)
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

/** The handle register() returns: switches the wrapped view between its content and a page state. */
public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public void showSuccess() {
        loadLayout.showSuccess();
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
