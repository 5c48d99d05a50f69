/*
 * Logs in with a phone number and an SMS code. The number comes from the "mobile" intent extra,
 * and the resend timer starts as soon as the view is built. The code field's completion listener
 * stores the code and hides the keyboard, and the main button sends the number and code to the
 * presenter. setLogin saves the returned tokens and login type, then opens either the home screen
 * or the avatar step of registration.
 */
package com.telnebex.motorsport.custom_ui.login

import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.orhanobut.hawk.Hawk
import com.telnebex.base.Constant
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.VerifyCodeTimerUtils
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.LoginBean
import com.telnebex.motorsport.bean.Login.RegisterInfo
import com.telnebex.motorsport.custom_presenter.login.VerificationCodeCollection
import com.telnebex.motorsport.custom_ui.MainActivity
import com.telnebex.motorsport.custom_ui.login.register.AddHeadActivity
import com.telnebex.motorsport.nim.main.ImPreferences
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.view.code_edit.VerificationAction
import kotlinx.android.synthetic.main.activity_verification_code.*

/**
 * 验证码页
 */
class VerificationCodeActivity : BaseMvpActivity<VerificationCodeCollection.View, VerificationCodeCollection.Presenter>(), VerificationCodeCollection.View {
    override fun getContentViewId(): Int {
        return R.layout.activity_verification_code
    }

    override fun initPresenter(): VerificationCodeCollection.Presenter = VerificationCodeCollection.Presenter()

    var timer: VerifyCodeTimerUtils? = null

    //手机号
    var mobile: String? = ""

    // Keeps its initial value until onInputCompleted fires, so tapping the button earlier sends
    // that value.
    var code = ""

    override fun initData() {
        mobile = intent.getStringExtra("mobile")
    }

    override fun initView() {
        tvPhone.text = "已发送4位验证码至手机号：$mobile"
        timer = VerifyCodeTimerUtils(context, tvSendCode, 60 * 1000L, 1000L)
        // No send request is made here; the countdown starts straight away.
        timer!!.start()
    }

    override fun initListener() {
        tvBtn.clickWithTrigger {
            presenter.login(mobile, code)
        }

        tvSendCode.click {
            presenter.sendCode(mobile)
            // The timer restarts at once, without waiting for the send result.
            timer!!.start()
        }

        et_code.setOnVerificationCodeChangedListener(object : VerificationAction.OnVerificationCodeChangedListener {
            override fun onInputCompleted(s: CharSequence?) { //输入完毕
                code = s.toString()
                // Moves focus off the code field, then closes the keyboard through the parent's
                // window token, which is null when the view is not attached to a window.
                llParent.requestFocus()
                if (llParent != null) {
                    val iBinder = llParent.windowToken
                    if (iBinder != null) {
                        val inputMethodManager =
                                llParent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(iBinder,
                                0)
                    }
                }
            }

            override fun onVerCodeChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun setLogin(login: LoginBean?) {
        // These four saves run before the branch, so when login is null each one stores null.
        ImPreferences.saveUserAccount(login?.acc_id)
        ImPreferences.saveUserToken(login?.acc_token)
        setToken(login?.token)
        Hawk.put(Constant.LOGIN_TYPE, login?.login_type)
        // Only info_code 2222 opens the home screen; a null login or any other value leads into
        // registration.
        if (login != null && login.info_code == 2222) {
            //登录成功 进入首页
            startAct(MainActivity::class.java)
        } else {
            val info = RegisterInfo()
            // Stored under the app's own Constant, not the base Constant used for LOGIN_TYPE, and
            // replaces any earlier registration info.
            Hawk.put(com.telnebex.motorsport.Constant.REGISTER_INFO, info)
            startAct(AddHeadActivity::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The block runs only when timer is non-null, and setting it to null afterwards drops the
        // reference.
        timer?.run {
            cancel()
            timer = null
        }
    }
}
