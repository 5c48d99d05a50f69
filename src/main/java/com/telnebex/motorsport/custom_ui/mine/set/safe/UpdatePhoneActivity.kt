/*
 * Runs a two-step phone number change: the user first verifies the current number with a code,
 * then enters and verifies the new one. The `index` field records which step is active. It picks
 * the code type sent and is passed to `setMobile`. One shared `CountDownTimer` turns the "get
 * code" button into a 60-second countdown after each successful send. A successful second step
 * wipes stored Hawk data, opens the login screen and finishes every activity held by `AppManager`.
 */
package com.telnebex.motorsport.custom_ui.mine.set.safe

import android.content.Intent
import android.os.CountDownTimer

import androidx.core.content.ContextCompat

import com.orhanobut.hawk.Hawk
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.AppManager
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_presenter.mine.UpdatePhoneCollection
import com.telnebex.motorsport.custom_ui.login.LoginActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_update_phone.*

class UpdatePhoneActivity : BaseMvpActivity<UpdatePhoneCollection.View, UpdatePhoneCollection.Presenter>(), UpdatePhoneCollection.View {
    override fun initPresenter(): UpdatePhoneCollection.Presenter {
        return UpdatePhoneCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_update_phone
    }

    override fun initData() {

    }

    var timer: CountDownTimer? = null
    override fun initView() {
        // Runs 60 seconds with a tick each second; it only starts from `sendSuccess` after a 200
        // response.
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(p0: Long) {
                // Adding 100 ms rounds up late ticks: 59950 ms gives (59950+100)/1000 = 60. The
                // clamp keeps the label from showing "0s".
                var time = (p0 + 100) / 1000
                if (time < 1) time = 1
                tvGetCode.solid = ContextCompat.getColor(context, R.color.gary9)
                tvGetCode.isClickable = false
                tvGetCode.text = time.toString() + "s"
            }

            override fun onFinish() {
                tvGetCode.solid = ContextCompat.getColor(context, R.color.colorAccent)
                tvGetCode.isClickable = true
                tvGetCode.text = "获取"
            }

        }
    }

    override fun initListener() {
        tvBtn.clickWithTrigger {
            presenter.setMobile(
                etPhone.text.toString(), etCode.text.toString(), index
            )
        }
        tvGetCode.clickWithTrigger {
            // Code type is 3 while verifying the old number and 4 for the new one.
            presenter.sendCode(etPhone.text.toString(), if (index == 0) 3 else 4)
        }

    }

    var index = 0 // 判断是旧手机号验证还是新手机号验证  0 是旧  1新
    override fun sendSuccess(code: Int, message: String?) {
        toast(this, message!!)
        if (code == 200) {
            // A failed send leaves the button clickable, so the user can retry at once.
            timer?.start()
        }
    }

    override fun updateSuccess(code: Int, message: String?) {
        if (code == 200) {
            if (index == 0) {
                tvPhoneLabel.text = "新手机号"
                etPhone.setText("")
                etCode.setText("")
                // `cancel` does not invoke `onFinish`, so it is called by hand to restore the
                // button's colour, clickability and text for the new-number step.
                timer?.cancel()
                timer?.onFinish()
                index = 1
            } else {
                // Clears all locally stored values before sending the user back to login under the
                // new number.
                Hawk.deleteAll()
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra("toLogin", true)
                AppManager.getAppManager().currentActivity()!!
                    .startActivity(intent)
                AppManager.getAppManager().finishAllActivity()
            }
        } else {
            toast(this, message!!)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they don't touch views of a destroyed activity.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }
}
