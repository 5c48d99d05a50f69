package com.telnebex.motorsport.custom_ui.login

import android.content.Intent
import androidx.core.widget.doAfterTextChanged

import com.dw.meiqi_education.bean.WxLoginInfoBean
import com.orhanobut.hawk.Hawk
import com.telnebex.base.Constant
import com.telnebex.base.bean.Event
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.AvilibleUtils
import com.telnebex.motorsport.BuildConfig
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.LoginBean
import com.telnebex.motorsport.bean.Login.RegisterInfo
import com.telnebex.motorsport.bean.Login.RegisterStatusBean
import com.telnebex.motorsport.custom_ui.MainActivity
import com.telnebex.motorsport.custom_ui.login.register.AddHeadActivity
import com.telnebex.motorsport.business_ui.BsMainActivity
import com.telnebex.motorsport.custom_presenter.login.LoginCollection
import com.telnebex.motorsport.custom_ui.login.register.MobileBindActivity
import com.telnebex.motorsport.nim.main.ImPreferences
import com.telnebex.motorsport.util.RoleUtil
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_login.*

/**
 * 登录: a customer logs in with phone and password (u/login) or, with no password, asks for an SMS code
 * (then VerificationCodeActivity); staff log in with account and password (m/login); or WeChat auth goes
 * on to binding a phone. Log-out screens start it with "toLogin".
 */
class LoginActivity : BaseMvpActivity<LoginCollection.LoginView, LoginCollection.LoginPresenter>(), LoginCollection.LoginView {

    // false: customer phone + password or SMS code; true: staff account + password
    private var staff = false
    // the WeChat user while u/login looks for the account bound to it
    private var wx: WxLoginInfoBean? = null
    // open_type of a WeChat account: u/bind_user sends open_id only for a type other than 0 (BindMobileCollection)
    private val WX = 1

    override fun getContentViewId(): Int = R.layout.activity_login

    override fun initPresenter(): LoginCollection.LoginPresenter = LoginCollection.LoginPresenter()

    override fun isRegisterEventBus(): Boolean = true

    override fun initData() {
    }

    override fun initView() {
        showType()
    }

    override fun initListener() {
        tvChangeType.clickWithTrigger {
            staff = !staff
            showType()
        }
        etPassword.doAfterTextChanged { showType() }
        tvBtn.clickWithTrigger {
            val account = etPhone.text.toString().trim()
            val password = etPassword.text.toString()
            if (staff) {
                if (account.isEmpty() || password.isEmpty()) toast("请输入账号和密码")
                else presenter.login(account, password)
            } else if (!isPhoneNumber(account)) {
                toast("请输入正确的手机号")
            } else if (password.isNotEmpty()) {
                // the password set by ForgetActivity or SafeActivity
                presenter.login(hashMapOf<String, Any>("mobile" to account, "passwd" to password))
            } else {
                presenter.sendCode(account)
            }
        }
        tvForget.clickWithTrigger { startAct(ForgetActivity::class.java) }
        tvXieYi.clickWithTrigger { startAct(XieYiActivity::class.java) }
        tvWxLogin.clickWithTrigger {
            if (!AvilibleUtils.isWeixinAvilible(context)) {
                toast("请安装微信")
                return@clickWithTrigger
            }
            val api = WXAPIFactory.createWXAPI(this, BuildConfig.WX_APPID, true)
            api.registerApp(BuildConfig.WX_APPID)
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "login"
            api.sendReq(req)
        }
    }

    private fun showType() {
        etPhone.hint = if (staff) "账号" else "手机号"
        etPassword.hint = if (staff) "密码" else "密码（不填则用验证码登录）"
        tvBtn.text = if (staff || etPassword.text.isNotEmpty()) "登录" else "获取验证码"
        tvChangeType.text = if (staff) "会员登录" else "员工登录"
    }

    override fun sendSuccess(status: Int, Message: String?) {
        if (status == 200) {
            val intent = Intent(context, VerificationCodeActivity::class.java)
            intent.putExtra("mobile", etPhone.text.toString().trim())
            startAct(intent)
        } else {
            toast(Message ?: "")
        }
    }

    // m/login (staff) or u/login (a WeChat-bound customer): store what BsMainActivity, RoleUtil, the IM and the HTTP layer read.
    override fun setLogin(bean: LoginBean?) {
        if (bean == null) return
        wx = null
        setToken(bean.token)
        Hawk.put(Constant.LOGIN_TYPE, bean.login_type)
        Hawk.put(Constant.ROLE_ID, bean.role_id)
        Hawk.put(Constant.NO_SN, bean.no_sn)
        RoleUtil.getInstance().is_supervisor = bean.is_supervisor
        ImPreferences.saveUserAccount(bean.acc_id)
        ImPreferences.saveUserToken(bean.acc_token)
        if (bean.login_type != "c") startAct(BsMainActivity::class.java)
        else if (bean.info_code == 2222) startAct(MainActivity::class.java)
        else {
            Hawk.put(com.telnebex.motorsport.Constant.REGISTER_INFO, RegisterInfo())
            startAct(AddHeadActivity::class.java)
        }
        finish()
    }

    override fun getRegInfo(regStatus: RegisterStatusBean?) {
    }

    // WXEntryActivity hands on the WeChat user: log in with the account bound to it, else bind a phone (u/bind_user).
    override fun receiveEvent(event: Event<*>?) {
        super.receiveEvent(event)
        wx = event?.data as? WxLoginInfoBean ?: return
        presenter.login(hashMapOf<String, Any>("open_id" to wx!!.other_key, "open_type" to WX))
    }

    // Only u/login's "not bound" answer (404) for the open id goes on to binding a phone; other errors show their message.
    override fun requestException(ae: ApiException) {
        val bean = wx
        wx = null
        if (bean == null || ae.code != 404) return super.requestException(ae)
        val intent = Intent(context, MobileBindActivity::class.java)
        intent.putExtra("open_id", bean.other_key)
        intent.putExtra("openNickName", bean.nickname)
        intent.putExtra("open_type", WX)
        startAct(intent)
    }
}
