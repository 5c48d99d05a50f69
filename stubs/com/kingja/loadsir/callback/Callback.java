// Stand-in for LoadSir (com.kingja.loadsir)
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** One page state (loading, empty, error...): its layout comes from onCreateView(). */
public abstract class Callback {

    protected abstract int onCreateView();

    /** A new view of this state's layout, for one registered target. */
    public View inflate(Context context) {
        return LayoutInflater.from(context).inflate(onCreateView(), null, false);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
