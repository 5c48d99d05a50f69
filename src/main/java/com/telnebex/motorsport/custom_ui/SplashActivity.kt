/*
 * Waits two seconds, then opens AdActivity with an advert image and link, or opens LoginActivity
 * otherwise. For a logged-in user of login type "c", the presenter fetches the advert. getAdDate
 * then fills imageUrl and url and preloads the image. If that reply comes after the timer fires,
 * url is still empty and the user goes to the login page.
 */
package com.telnebex.motorsport.custom_ui

import android.content.Intent
import android.os.Handler

import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk
import com.telnebex.base.Constant
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.bean.AdBean
import com.telnebex.motorsport.custom_presenter.AdCollection
import com.telnebex.motorsport.custom_ui.login.LoginActivity

class SplashActivity : BaseMvpActivity<AdCollection.View, AdCollection.Presenter>(), AdCollection.View {

    var imageUrl: String = ""
    var url: String = ""
    var handler = Handler()

    override fun getContentViewId(): Int {
        return 0
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        // The token is read once here and checked again inside the delayed block.
        val token = Hawk.get<String>(Constant.HAWK_TOKEN)
        if (token != null && token != "") {
            if (Hawk.get<String>(Constant.LOGIN_TYPE) == "c")
                presenter.appAdvertr()

        }

        handler.postDelayed({
            // AdActivity opens only when an advert link arrived and a non-empty token is stored.
            // Users of other login types never fetch an advert, so they go to login.
            if (url != "" && token != null && token != "") {
                val intent = Intent(context, AdActivity::class.java)
                intent.putExtra("image", imageUrl)
                intent.putExtra("url", url)
                startAct(intent)
            } else
                startAct(LoginActivity::class.java)
            finish()
        }, 2000)
    }

    override fun initPresenter(): AdCollection.Presenter = AdCollection.Presenter()

    override fun onDestroy() {
        // Removes the pending jump so it cannot start a page after this activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun showLoading() {
    }

    override fun getAdDate(adBean: AdBean?) {
        if (adBean != null) {
            // Prefixes the advert's image path with the IMAGE_URL base to form the full address.
            imageUrl = com.telnebex.motorsport.Constant.IMAGE_URL + adBean.image
            url = adBean.url
            // The preload is run on the UI thread so the image is cached before AdActivity loads
            // it.
            runOnUiThread {
                Glide.with(applicationContext).load(imageUrl).preload()
            }
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
    }
}
