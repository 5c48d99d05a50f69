package com.telnebex.motorsport.util.x5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view for H5 pages: JavaScript and DOM storage on, links stay inside the view.
 * loadUrl may be called from the JavaScript bridge thread (AndroidInterface.toH5), so it is moved
 * to the main thread.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.loadUrl(url);
        } else {
            post(() -> super.loadUrl(url));
        }
    }
}
