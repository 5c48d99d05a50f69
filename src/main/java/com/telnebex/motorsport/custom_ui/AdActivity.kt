/*
 * Shows an advert image for three seconds, then opens the next page, chosen from the stored login
 * state. initData reads any deep link, the image and url extras, and the stored token. When the
 * login type is "c", it asks the presenter for the registration status, and getRegInfo or
 * requestException then fixes the route. toNextPage can be called by the timer, the skip button or
 * onActivityResult. While the status request is still out, toNextPage only records the wish, and
 * the reply handler carries it out later.
 */
package com.telnebex.motorsport.custom_ui

import android.content.Intent
import android.os.Handler
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.jaeger.library.StatusBarUtil
import com.orhanobut.hawk.Hawk
import com.telnebex.base.Constant
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.AppManager
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.LoginBean
import com.telnebex.motorsport.bean.Login.RegisterStatusBean
import com.telnebex.motorsport.business_ui.BsMainActivity
import com.telnebex.motorsport.custom_presenter.login.LoginCollection
import com.telnebex.motorsport.custom_ui.login.LoginActivity
import com.telnebex.motorsport.custom_ui.login.register.AddHeadActivity
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger

/**
 * 广告页
 */
class AdActivity : BaseMvpActivity<LoginCollection.LoginView, LoginCollection.LoginPresenter>(), LoginCollection.LoginView {

    /**
     * Carries the delayed jump. It is cleared by the skip button and by onPause.
     */
    private val handler = Handler()
    var img: String? = ""//广告图片
    private var link_url: String? = ""//广告链接
    /**
     * Stays 0 when no token is stored, becomes 1 for a token whose login type is not "c", and
     * becomes 2 or 3 only in getRegInfo.
     */
    private var route = 0//0:登录页，1:商家主页，2:主页，3:完善注册信息页
    /**
     * True while the registration status request is out, because route is not final until the
     * reply arrives.
     */
    private var regInfoPending = false
    /**
     * Remembers a jump that was asked for while regInfoPending was set, so the reply handler can
     * perform it.
     */
    private var nextPageRequested = false

    override fun initPresenter(): LoginCollection.LoginPresenter = LoginCollection.LoginPresenter()

    override fun getContentViewId(): Int = R.layout.activity_ad

    override fun initData() {
        //处理跳转路由
        if (intent.data != null) {
            val data = intent.data!!
            // A deep link with host "first.page" restarts the app instead of showing the advert.
            // The return skips the token and route setup.
            if (data.host == "first.page") {
                finish()
                AppManager.getAppManager().restartApp(context)
                return
            }
        }
        img = intent.getStringExtra("image")
        link_url = intent.getStringExtra("url")
        val token = Hawk.get<String>(Constant.HAWK_TOKEN)

        // Both a null token and an empty token count as logged out.
        if (token != null && token != "") {
            if (Hawk.get<String>(Constant.LOGIN_TYPE) == "c") {
                regInfoPending = true
                presenter.regInfoStatus()
            } else
                route = 1
        } else
            route = 0
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(activity, 0, null)
    }

    override fun initView() {
        Glide.with(applicationContext).load(img).into(findViewById<ImageView>(R.id.iv_ad))
        handler.postDelayed({ toNextPage() }, 3000)
    }

    override fun initListener() {
        findViewById<SuperTextView>(R.id.tvLogin).clickWithTrigger {
            // Dropping the queued timer first keeps toNextPage from running a second time and
            // starting another page after finish.
            handler.removeCallbacksAndMessages(null)
            toNextPage()
        }
        findViewById<ImageView>(R.id.iv_ad).clickWithTrigger {
            WebActivity.start(activity, link_url)
        }
    }

    private fun toNextPage() {
        // Example: the user taps skip at 1 s while the status request is pending, so
        // nextPageRequested is set. When getRegInfo arrives at 2 s, it calls toNextPage again.
        if (regInfoPending) {
            nextPageRequested = true
            return
        }
        when (route) {
            0 -> startAct(LoginActivity::class.java)
            1 -> startAct(BsMainActivity::class.java)
            2 -> startAct(MainActivity::class.java)
            else ->
                startAct(AddHeadActivity::class.java)
        }
        // Finishing after the start keeps the user from coming back to the advert with back.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request code 0 resumes the navigation.
        if (requestCode == 0) toNextPage()
    }

    override fun getRegInfo(data: RegisterStatusBean?) {
        // A reg_status of 1 leads to MainActivity. A null reply or any other value, such as 0,
        // leads to AddHeadActivity through route 3.
        if (data != null && data.reg_status == 1)
            route = 2
        else
            route = 3
        regInfoPending = false
        if (nextPageRequested) toNextPage()
    }

    override fun requestException(ae: ApiException?) {
        super.requestException(ae)
        // Without a reply the route stays 0, so the user goes on to the login page.
        regInfoPending = false
        // Continues a jump that was asked for while the request was pending.
        if (nextPageRequested) toNextPage()
    }

    override fun showLoading() {}

    override fun sendSuccess(code: Int, message: String?) {}

    override fun onPause() {
        super.onPause()
        // Stops the jump from firing while the page is in the background.
        handler.removeCallbacksAndMessages(null)
    }

    override fun setLogin(login: LoginBean?) {
    }
}
