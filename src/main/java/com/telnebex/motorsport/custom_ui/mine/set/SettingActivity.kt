/*
 * Shows the settings screen, where the current cache size is filled in at start and taps open the
 * personal, safety, privacy, about and friend-invitation pages, clear the cache, log out or cancel
 * the account. Logging out and a successful account cancellation run the same steps in the same
 * order: wipe Hawk storage, log out of NimUIKit, clear the request token, start LoginActivity with
 * "toLogin" set to true, then finish every activity AppManager tracks. Cancellation first passes a
 * confirm dialog, then calls presenter.userCancellation(), whose outcome comes back through
 * unBindSuccess.
 */
package com.telnebex.motorsport.custom_ui.mine.set

import com.telnebex.motorsport.api.FactoryInters
import android.content.Intent

import com.lxj.xpopup.XPopup
import com.orhanobut.hawk.Hawk
import com.telnebex.base.http.interceptor.ParamsInterceptor
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.AppManager
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_presenter.mine.SetCollection
import com.telnebex.motorsport.custom_ui.login.LoginActivity
import com.telnebex.motorsport.custom_ui.mine.set.about.AboutActivity
import com.telnebex.motorsport.custom_ui.mine.set.person.PersonDateActivity
import com.telnebex.motorsport.custom_ui.mine.set.privacy.PrivacyActivity
import com.telnebex.motorsport.custom_ui.mine.set.safe.SafeActivity
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.util.CleanDataUtils
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseMvpActivity<SetCollection.View, SetCollection.Presenter>(), SetCollection.View {

    override fun getContentViewId(): Int {
        return R.layout.activity_setting
    }

    override fun initPresenter(): SetCollection.Presenter {
        return SetCollection.Presenter()
    }

    override fun initView() {
        try {
            // CleanDataUtils returns the size as a ready-to-show string; if reading it throws, the
            // label keeps whatever text the layout gave it.
            val totalCacheSize: String = CleanDataUtils.getTotalCacheSize(context)
            tvCache.text = totalCacheSize
        } catch (e: Exception) {

        }
    }

    override fun initData() {
    }

    override fun initListener() {
        tvPerson.clickWithTrigger {
            //个人信息
            startAct(PersonDateActivity::class.java)
        }

        tvSafe.clickWithTrigger {
            //安全设置
            startAct(SafeActivity::class.java)
        }

        tvPrivacy.clickWithTrigger {
            //隐私设置
            startAct(PrivacyActivity::class.java)
        }

        tvAbout.clickWithTrigger {
            //关于
            startAct(AboutActivity::class.java)
        }

        tvInvitation.clickWithTrigger {
            //邀请朋友
            WebActivity.start(activity, FactoryInters.riend_invitation)
        }

        llCache.clickWithTrigger {
            //清理缓存
            try {
                // The size is read again after clearing, so the label shows whatever
                // CleanDataUtils still counts rather than an assumed zero.
                CleanDataUtils.clearAllCache(context)
                val totalCacheSize: String = CleanDataUtils.getTotalCacheSize(context)
                tvCache.text = totalCacheSize
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        tvLogout.clickWithTrigger {
            //退出登录操作
            Hawk.deleteAll()
            NimUIKit.logout()
            // The token held by ParamsInterceptor is emptied here.
            ParamsInterceptor.setToken("")
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("toLogin", true)
            // The login screen is launched from the current activity before finishAllActivity()
            // runs.
            AppManager.getAppManager().currentActivity()!!.startActivity(intent)
            AppManager.getAppManager().finishAllActivity()
        }

        tvWrittenOff.clickWithTrigger {
            //注销账号操作
            XPopup.Builder(context)
                .asConfirm("提示", "账号注销将不可找回，请慎重操作") {
                    // Runs only after the user confirms the dialog; the presenter reports back
                    // through unBindSuccess.
                    presenter.userCancellation()
                }.show()
        }
    }

    // The message is toasted for every code, but only code 200 runs the logout steps; any other
    // code leaves the user signed in on this screen.
    override fun unBindSuccess(code: Int, message: String?) {
        //操作成功
        if (message == null) {
            throw NullPointerException()
        }
        toast(this, message)
        if (code == 200) {
            //退出
            Hawk.deleteAll()
            NimUIKit.logout()
            ParamsInterceptor.setToken("")
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("toLogin", true)
            AppManager.getAppManager().currentActivity()!!.startActivity(intent)
            AppManager.getAppManager().finishAllActivity()
        }
    }

}
