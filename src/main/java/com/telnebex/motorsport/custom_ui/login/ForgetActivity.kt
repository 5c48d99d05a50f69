/*
 * Runs a two-step password reset through the presenter. In step 0 the get-code button requests an
 * SMS code, and only a 200 reply starts a 60-second countdown that locks the button. The main
 * button then checks the phone and code. A 200 check reply calls showReset, which sets index to 1
 * and shows the password fields. From then on the same button calls modifyPasswd, and a 200 reply
 * closes the screen.
 */
package com.telnebex.motorsport.custom_ui.login

import android.os.CountDownTimer
import android.view.View

import androidx.core.content.ContextCompat

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_presenter.login.ForgetCollection
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_forget.*

/**
 * 忘记密码/重置密码页
 */
class ForgetActivity : BaseMvpActivity<ForgetCollection.View, ForgetCollection.Presenter>(), ForgetCollection.View {
    // Current step: 0 while verifying the code, 1 after showReset. It picks which presenter call
    // the main button makes.
    var index = 0

    var phone = ""

    var timer: CountDownTimer? = null
    override fun getContentViewId(): Int {
        return R.layout.activity_forget
    }

    override fun initPresenter(): ForgetCollection.Presenter = ForgetCollection.Presenter()

    override fun initData() {
    }

    override fun initView() {
        timer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 100 ms absorbs tick delay: 59,950 ms gives 60050/1000 = 60, while 850 ms
                // gives 0, which the next line raises to 1.
                var second = ((millisUntilFinished + 100) / 1000)
                if (second < 1) {
                    second = 1
                }
                tvGetCode.setSolid(ContextCompat.getColor(context, R.color.gary9))
                tvGetCode.isClickable = false
                tvGetCode.text = second.toString() + "s"
            }

            override fun onFinish() {
                tvGetCode.setSolid(ContextCompat.getColor(context, R.color.colorAccent))
                tvGetCode.isClickable = true
                tvGetCode.text = "获取"
            }
        }
    }

    override fun initListener() {
        tvBtn.click {
            val phone = etPhone.text.toString()
            val code = etCode.text.toString()
            // In step 1, etPhone and llCode are hidden but not cleared, so their text still
            // reaches modifyPasswd.
            if (index == 0) {
                presenter.checkCode(phone, code)
            } else {
                val password = etPassword.text.toString()
                val passwordAgain = etPasswordAgain.text.toString()
                presenter.modifyPasswd(phone, password, passwordAgain, code)
            }
        }

        tvGetCode.clickWithTrigger {
            presenter.sendCode(etPhone.text.toString())
        }

    }

    override fun onDestroy() {
        // Cancelled before super, so no tick or finish callback writes to tvGetCode after the
        // screen is gone.
        timer?.cancel()
        super.onDestroy()
    }

    private fun showReset() {
        val phone = etPhone.text.toString()
        // A blank phone stops the switch and leaves index at 0, even though the code check passed.
        if (phone == "") {
            toast(this, "请输入手机号")
            return
        }
        this.phone = phone
        index = 1
        titleBar.setTitleText(getString(R.string.reset_password))
        tvBtn.setText(getString(R.string.sure))
        etPassword.visibility = View.VISIBLE
        etPasswordAgain.visibility = View.VISIBLE
        etPhone.visibility = View.GONE
        llCode.visibility = View.GONE
    }

    override fun sendSuccess(code: Int, message: String?) {
        // The message is shown whatever the result, and a failed send leaves the button clickable.
        toast(this, message!!)
        if (code == 200) {
            timer?.start()
        }
    }

    override fun checkSuccess(code: Int, message: String?) {
        if (code == 200) {
            showReset()
        } else {
            toast(this, message!!)
        }
    }

    override fun ForgetSuccess(code: Int, message: String?) {
        toast(this, message!!)
        if (code == 200) {
            finish()
        }
    }
}
