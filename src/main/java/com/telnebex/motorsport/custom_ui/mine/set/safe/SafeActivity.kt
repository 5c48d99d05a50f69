/*
 * Shows the account's phone, password and third-party bindings, and lets the user bind WeChat or
 * QQ through the Umeng social SDK. Each resume and each reply from a setting call
 * presenter.accountSafety, whose result arrives in getData. getData refreshes the labels and the
 * pwd, wx and qq fields that gate the click handlers. A finished third-party authorization reaches
 * onComplete, which passes the openid to setOauth with 0 for WeChat and 1 for QQ; a WeChat result
 * can also arrive as an event carrying other_key. The loading dialog opens in onStart and closes
 * in every authorization callback and on pause.
 */
package com.telnebex.motorsport.custom_ui.mine.set.safe

import android.content.Intent

import com.dw.meiqi_education.bean.WxLoginInfoBean
import com.telnebex.base.bean.Event
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.SafeBean
import com.telnebex.motorsport.custom_presenter.mine.SafeCollection
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.activity_safe.*

/**
 * 账号安全
 */
class SafeActivity : BaseMvpActivity<SafeCollection.View, SafeCollection.Presenter>(),
    SafeCollection.View,
    UMAuthListener {
    // Filled by getData and handed to SetPwdActivity, which hides its old-password row when this
    // is empty.
    var pwd = ""
    var wx = ""
    var qq = ""
    override fun initPresenter() = SafeCollection.Presenter()

    override fun getContentViewId() = R.layout.activity_safe

    override fun initData() {

    }

    override fun initView() {

    }

    //点击事件的处理
    override fun initListener() {
        //修改手机
        tvUpdatePhone.clickWithTrigger {
            startAct(UpdatePhoneActivity::class.java)
        }
        //设置密码
        tvSetPwd.clickWithTrigger {
            val intent = Intent(context, SetPwdActivity::class.java)
            intent.putExtra("pwd" , pwd)
            startAct(intent)
        }
        //设置微信
        tvSetWx.clickWithTrigger {
            // Starts authorization only when getData recorded no WeChat binding; tapping a bound
            // account does nothing.
            if (wx == "") {
                val config = UMShareConfig()
                // Makes getPlatformInfo run an authorization step before returning user info, so
                // the result comes back through this activity's UMAuthListener callbacks.
                config.isNeedAuthOnGetUserInfo(true)
                UMShareAPI.get(this).setShareConfig(config)
                PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "")
                UMShareAPI.get(this).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, this)
            }
        }
        //设置QQ
        tvSetQq.clickWithTrigger {
            if (qq == "") {
                val config = UMShareConfig()
                config.isNeedAuthOnGetUserInfo(true)
                UMShareAPI.get(this).setShareConfig(config)
                PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
                UMShareAPI.get(this).getPlatformInfo(activity, SHARE_MEDIA.QQ, this)
            }
        }
    }

    //获取账号信息
    override fun getData(bean: SafeBean?) {
        bean?.let {
            if (it.mobile != "") {
                tvPhone.text = it.mobile
            }
            if (it.weixin != "") {
                tvWx.text = "已绑定"
            }
            if (it.qq != "") {
                tvQq.text = "已绑定"
            }
            pwd = it.password
            wx = it.weixin
            qq = it.qq
        }
    }

    //账号安全设置的处理
    override fun setSuccess(code: Int, message: String?) {
        // Re-queries after any reply, whatever its code, so the labels show the server's current
        // state.
        toast(this, message!!)
        //加载账户安全状态
        presenter.accountSafety()
    }

    //重新加载账户安全数据
    override fun onResume() {
        super.onResume()
        //加载账户安全状态
        presenter.accountSafety()
    }


    //接收微信登录信息
    override fun receiveEvent(event: Event<*>?) {
        super.receiveEvent(event)
        // The event's data is read as WeChat login info, and its other_key is bound with type 0,
        // the same type onComplete uses for WeChat.
        val bean = event?.data as WxLoginInfoBean
        presenter.setOauth(0, bean.other_key)
    }

    //QQ微信登录的回调
    //准备登录
    override fun onStart(p0: SHARE_MEDIA?) {
        loading.show()
    }

    override fun onComplete(p0: SHARE_MEDIA?, p1: Int, data: Map<String, String>?) {
        loading.dismiss()
        val s = data!!["openid"]!!
        val map = s.toString()
        // Type mapping: WEIXIN gives 0, and any other platform, here QQ, gives 1.
        presenter.setOauth(if (p0 == SHARE_MEDIA.WEIXIN) 0 else 1, map)
    }

    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
        loading.dismiss()
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
        loading.dismiss()
    }

    override fun isRegisterEventBus() = true


    override fun onPause() {
        super.onPause()
        // Pairs with onStart: a dialog opened for authorization is closed if the screen pauses
        // before any callback dismisses it.
        if (loading.isShow) {
            loading.dismiss()
        }
    }


    override fun showLoading() {
        loading.show()
    }

    //将授权结果交给友盟处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the returned result to the SDK, which turns it into the onComplete, onCancel or
        // onError callbacks above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
