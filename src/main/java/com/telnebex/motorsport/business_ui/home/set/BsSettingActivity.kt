/*
 * Settings screen with two actions: the about entry opens BsAboutActivity, and logout wipes local
 * state and restarts at LoginActivity.
 */
package com.telnebex.motorsport.business_ui.home.set

import android.content.Intent
import android.widget.TextView

import com.coorchice.library.SuperTextView
import com.orhanobut.hawk.Hawk
import com.telnebex.base.http.interceptor.ParamsInterceptor
import com.telnebex.base.ui.BaseActivity
import com.telnebex.base.util.AppManager
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_ui.login.LoginActivity
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.util.ext.clickWithTrigger

/**
 * Describe:设置页面
 */
class BsSettingActivity : BaseActivity() {

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {
        findViewById<TextView>(R.id.tvAbout).clickWithTrigger {
            startAct(BsAboutActivity::class.java)
        }

        findViewById<SuperTextView>(R.id.tvLogout).clickWithTrigger {
            // Logout clears every Hawk-stored value, ends the NimUIKit session and resets the
            // token held by ParamsInterceptor before the login screen is opened.
            Hawk.deleteAll()
            NimUIKit.logout()
            ParamsInterceptor.setToken("")
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("toLogin", true)
            // The login intent is launched first, and then every activity that AppManager tracks
            // is finished; the !! throws if AppManager reports no current activity.
            AppManager.getAppManager().currentActivity()!!.startActivity(intent)
            AppManager.getAppManager().finishAllActivity()
        }

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_setting
    }
}
