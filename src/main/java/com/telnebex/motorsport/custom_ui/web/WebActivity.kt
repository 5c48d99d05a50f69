/*
 * Opens the url extra in a WebView with a JavaScript bridge, showing load progress and a title.
 * initView registers the bridge and a chrome client and then loads the page. Back steps through
 * the web history before closing, and onDestroy releases the bridge and the WebView. The companion
 * starters fill the title and url extras.
 */
package com.telnebex.motorsport.custom_ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.loper7.layout.TitleBar
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R

import kotlinx.android.synthetic.main.activity_web.*

/**
 * Shows an H5 page. The page reaches the app through [AndroidInterface], registered as
 * `window.android`. Without a given title the page's own title is shown.
 */
class WebActivity : BaseActivity() {
    // Kept so onDestroy can release the bridge it registered.
    private var androidInterface: AndroidInterface? = null
    private var givenTitle: String? = null

    override fun getContentViewId(): Int = R.layout.activity_web

    override fun initData() {
        givenTitle = intent.getStringExtra("title")
    }

    override fun initView() {
        titleBar.setTitleText(givenTitle ?: "")
        androidInterface = AndroidInterface(webView, this)
        webView.addJavascriptInterface(androidInterface!!, AndroidInterface.JAVAINTERFACE)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                pbWeb.progress = newProgress
                // The bar hides at 100 and shows again while a later load reports less.
                pbWeb.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                // A title passed by the caller wins; the page's title is used only when none, or
                // an empty one, was given.
                if (givenTitle.isNullOrEmpty()) titleBar.setTitleText(pageTitle ?: "")
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initListener() {
        titleBar.setOnBackListener(TitleBar.OnBackListener { onBackPressed() })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The bridge is released and unregistered, then the WebView destroyed, all before
        // super.onDestroy.
        androidInterface?.onDestroy()
        webView.removeJavascriptInterface(AndroidInterface.JAVAINTERFACE)
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        /** From a screen: started for a result (request 0), as AdActivity's onActivityResult expects. */
        @JvmStatic
        fun start(activity: Activity?, url: String?) {
            // No title extra is set here, so the page's own title is shown.
            activity?.startActivityForResult(Intent(activity, WebActivity::class.java).putExtra("url", url), 0)
        }

        @JvmStatic
        fun start(context: Context?, url: String?) = start(context, null, url)

        @JvmStatic
        fun start(context: Context?, title: String?, url: String?) {
            if (context == null) return
            val intent = Intent(context, WebActivity::class.java)
                .putExtra("title", title)
                .putExtra("url", url)
            // Starting an activity from a non-Activity context needs NEW_TASK; a null context
            // starts nothing.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
