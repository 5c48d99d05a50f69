// Stand-in for LoadSir (com.kingja.loadsir)
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The "load layout": the wrapped content plus one view per page state, one of them shown. */
public class LoadLayout extends FrameLayout {
    private final View content;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Class<? extends Callback> defaultCallback;
    private final Callback.OnReloadListener reloadListener;

    LoadLayout(Context context, View content, List<Callback> callbackList, Class<? extends Callback> defaultCallback,
               Callback.OnReloadListener reloadListener) {
        super(context);
        this.content = content;
        this.defaultCallback = defaultCallback;
        this.reloadListener = reloadListener;
        for (Callback callback : callbackList) callbacks.put(callback.getClass(), callback);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) showCallback(defaultCallback); else showSuccess();
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) throw new IllegalArgumentException("No LoadSir callback " + callbackClass.getName() + " was added");
        View view = views.get(callbackClass);
        if (view == null) {
            view = callback.inflate(getContext());
            // Only the default state's view is left without a reload click here; in LoadSir every
            // state view calls the reload listener unless its Callback's onReloadEvent returns
            // true, a hook this stub's Callback does not have.
            if (reloadListener != null && callbackClass != defaultCallback)
                view.setOnClickListener(reloadListener::onReload);
            views.put(callbackClass, view);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        content.setVisibility(GONE);
        for (View v : views.values()) v.setVisibility(v == view ? VISIBLE : GONE);
    }

    public void showSuccess() {
        for (View v : views.values()) v.setVisibility(GONE);
        content.setVisibility(VISIBLE);
    }
}
