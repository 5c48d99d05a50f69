/*
 * Binds a phone number to a third-party login whose open_id, nickname and open_type arrive as
 * intent extras. The get-code button asks the presenter to send a verification code, and a
 * 60-second countdown locks the button after a successful send. The bind button submits phone,
 * code and the third-party identity, and setLogin stores the session, push alias and IM
 * credentials. It then opens AddHeadActivity to continue registration, or MainActivity otherwise.
 */
package com.telnebex.motorsport.custom_ui.login.register

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.coorchice.library.SuperTextView
import com.orhanobut.hawk.Hawk
import com.telnebex.base.Constant
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.LoginBean
import com.telnebex.motorsport.bean.Login.RegisterInfo
import com.telnebex.motorsport.custom_presenter.login.BindMobileCollection
import com.telnebex.motorsport.custom_ui.MainActivity
import com.telnebex.motorsport.nim.main.ImPreferences
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_mobile_bind.*

class MobileBindActivity : BaseMvpActivity<BindMobileCollection.LoginView,BindMobileCollection.LoginPresenter>(),BindMobileCollection.LoginView {
    // Stays 0 when the intent has no open_type extra.
    var open_type:Int =0;
    var timer: CountDownTimer? = null
    var open_id: String? = ""
    var openNickName: String? = ""
    override fun initPresenter(): BindMobileCollection.LoginPresenter {
        return BindMobileCollection.LoginPresenter()
    }


    override fun initData() {
        val intent = this@MobileBindActivity.intent
        if(intent!=null) {
            open_id = intent.getStringExtra("open_id")
            openNickName = intent.getStringExtra("openNickName")
            open_type = intent.getIntExtra("open_type",0)

        }
    }

    override fun initView() {

    }

    override fun initListener() {
        // The timer is only built here; it starts in sendSuccess after the send call returns code
        // 200.
        timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millis: Long) {
                var millis = millis
                // Adding 100 ms before integer division rounds tick jitter up: 59,950 ms gives
                // 60,050 / 1000 = 60, and 850 ms gives 0, which is raised to 1 so the label never
                // shows 0s.
                millis += 100
                millis /= 1000
                if (millis < 1) {
                    millis = 1
                }
                tvGetCode!!.solid = ContextCompat.getColor(context, R.color.gary9)
                // The button stays unclickable while counting so no second code can be requested;
                // onFinish re-enables it and restores its colour.
                tvGetCode!!.isClickable = false
                tvGetCode.text = "${millis}s"
            }

            override fun onFinish() {
                tvGetCode!!.solid = ContextCompat.getColor(context, R.color.colorAccent)
                tvGetCode!!.isClickable = true
                tvGetCode.text = "获取"
            }
        }
        findViewById<SuperTextView>(R.id.tvGetCode).clickWithTrigger {
            presenter.sendCode(etPhone.text.toString())
        }
        findViewById<SuperTextView>(R.id.tvBtn).clickWithTrigger {
            presenter.bindUser(etPhone.text.toString(),etCode.text.toString(),open_type,open_id)
        }
    }

    override fun sendSuccess(code: Int, message: String?) {
        toast(message!!)
        // Only code 200 starts the countdown; any other code just shows the message.
        if(code == 200) {
            if (timer != null) timer!!.start()
        }
    }

    override fun setLogin(login: LoginBean?) {
        // Safe calls let a null login pass nulls into the token, alias, login type and IM storage
        // before the destination is chosen.
        setToken(login?.token)

        //JPush
        JPushInterface.setAlias(context, 0, login?.no_sn);
        Hawk.put(Constant.LOGIN_TYPE,login?.login_type)

        //网易云信
        ImPreferences.saveUserAccount(login?.acc_id);
        ImPreferences.saveUserToken(login?.acc_token);

        //登录跳转
        if(login!=null && login.info_code ==2200) {
            var info = Hawk.get<RegisterInfo>(com.telnebex.motorsport.Constant.REGISTER_INFO)
            if(info==null) info = RegisterInfo()
            info.nikname = openNickName
            Hawk.put(com.telnebex.motorsport.Constant.REGISTER_INFO,info)

            startAct(AddHeadActivity::class.java)
        }  else {
            startAct(MainActivity::class.java)

        }
    }



    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_mobile_bind
    }
}
