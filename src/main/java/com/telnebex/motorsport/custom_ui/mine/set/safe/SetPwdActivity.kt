/*
 * Sets or changes the account password. The old-password row is hidden when SafeActivity passes an
 * empty pwd. The button sends the old password, the new one and its repeat to
 * presenter.modifyPassword, and a 200 reply ends the session and opens the login screen.
 */
package com.telnebex.motorsport.custom_ui.mine.set.safe

import android.content.Intent
import android.view.View

import com.orhanobut.hawk.Hawk
import com.telnebex.base.http.interceptor.ParamsInterceptor
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.AppManager
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_presenter.mine.UpdatePwdCollection
import com.telnebex.motorsport.custom_ui.login.LoginActivity
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_set_pwd.*

class SetPwdActivity :
    BaseMvpActivity<UpdatePwdCollection.View, UpdatePwdCollection.Presenter>(),
    UpdatePwdCollection.View {

    override fun initPresenter()= UpdatePwdCollection.Presenter()

    override fun getContentViewId() = R.layout.activity_set_pwd

    var pwd:String ?= ""

    override fun initData() {
        // getStringExtra gives null when the extra is missing; null is not equal to "", so the
        // old-password row then stays visible.
        pwd = intent.getStringExtra("pwd")
    }

    override fun initView() {
        if (pwd == "") {
            llOldPwd.visibility = View.GONE
        }
    }

    override fun initListener() {

        tvBtn.clickWithTrigger {
            // The old-password text is sent even when its row is hidden, carrying whatever that
            // hidden field holds.
            presenter.modifyPassword(
                etOldPwd.text.toString(), etNewPwd.text.toString(), etNewPwd2.text.toString()
            )
        }
    }


    override fun updateSuccess(code: Int, message: String?) {
        toast(this, message!!)
        if (code == 200) {
            // On success the session is cleared in order, first the cached Hawk data, then the NIM
            // login and the request token, before the login screen opens.
            Hawk.deleteAll()
            NimUIKit.logout()
            //清除token
            ParamsInterceptor.setToken("")
            //退出当前页面，到登录页
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("toLogin", true)
            // Opens login from the current top activity, then finishAllActivity closes the
            // activity stack.
            AppManager.getAppManager().currentActivity()!!.startActivity(intent)
            AppManager.getAppManager().finishAllActivity()
        }
    }
}
