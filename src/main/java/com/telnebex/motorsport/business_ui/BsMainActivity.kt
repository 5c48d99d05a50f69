/*
 * Main screen that builds a bottom navigation bar whose tabs depend on a stored role id, and logs
 * into the IM service with saved credentials. initData reads the role from Hawk, hands it to
 * RoleUtil, fills fragments and then calls initBottomBar, which passes that list to the bar.
 * initListener starts the IM login; on success the callback records the account, saves the
 * credentials and applies notification settings. loginRequest holds the pending login future and
 * is cleared in every callback branch. The back key must be pressed twice within two seconds to
 * finish the activity.
 */
package com.telnebex.motorsport.business_ui

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.next.easynavigation.view.EasyNavigationBar
import com.orhanobut.hawk.Hawk
import com.telnebex.base.Constant
import com.telnebex.base.ui.BaseActivity
import com.telnebex.base.util.StatusBarHelper
import com.telnebex.motorsport.R
import com.telnebex.motorsport.business_ui.home.BsHomeFragment
import com.telnebex.motorsport.business_ui.home.vip_manager.BsVipManagerActivity
import com.telnebex.motorsport.nim.main.DemoCache
import com.telnebex.motorsport.nim.main.ImPreferences
import com.telnebex.motorsport.nim.main.UserPreferences
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.util.RoleUtil
import com.telnebex.motorsport.util.ext.toast

class BsMainActivity : BaseActivity() {

    /**
     * Time of the last back press. The initial 0 makes the first press always show the exit toast.
     */
    private var exitTime: Long = 0

    /**
     * Set from NimUIKit.login and reset to null in onSuccess, onFailed and onException.
     */
    private var loginRequest : AbortableFuture<LoginInfo>? = null

    //底部菜单文本内容
    private val tabText = arrayOf("首页", "客户", "统计")
    //未选中icon
    private val normalIcon = intArrayOf(
        R.drawable.bs_ic_home_menu1,
        R.drawable.bs_ic_home_menu2,
        R.drawable.bs_ic_home_menu3
    )
    //选中时icon
    private val selectIcon = intArrayOf(
        R.drawable.bs_ic_home_menu1s,
        R.drawable.bs_ic_home_menu2s,
        R.drawable.bs_ic_home_menu3s
    )
    /**
     * fragment 集合
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * fragments must be filled before initBottomBar runs, because the bar receives this same list.
     */
    override fun initData() {

        // A null role compares unequal to 9, so it takes the three-tab branch below.
        val role = Hawk.get<Int>(Constant.ROLE_ID)
        RoleUtil.getInstance().setId(role)

        fragments.add(BsHomeFragment())
        // Role 9 gets only the home tab. Other roles get three tabs, and the middle entry is a
        // bare Fragment because onTabClickEvent handles position 1 itself.
        if (role != 9){
            fragments.add(Fragment())
            fragments.add(BsStatisticsFragment())
            // tabText, normalIcon and selectIcon each have three entries, matching the three
            // fragments added above.
            initBottomBar(tabText, normalIcon, selectIcon)
        }else{
            // A one-tab bar, matched by the single fragment already in the list.
            initBottomBar(arrayOf("首页"), intArrayOf(R.drawable.bs_ic_home_menu1),
                intArrayOf(R.drawable.bs_ic_home_menu1s))
        }

    }

    override fun initView() {

    }

    private fun initBottomBar(
        tabArray: Array<String>,
        normalArray: IntArray,
        selectArray: IntArray
    ) {
        val tab = findViewById<EasyNavigationBar>(R.id.navigationBar)

        tab.titleItems(tabArray)
            .navigationHeight(49)
            .normalIconItems(normalArray)
            .selectIconItems(selectArray)
            .normalTextColor(ContextCompat.getColor(context,R.color.font_black999))   //Tab字体没选中的颜色
            .selectTextColor(ContextCompat.getColor(context,R.color.colorAccent))    //Tab选中字体的颜色
            .fragmentList(fragments)
            .onTabClickListener(object : EasyNavigationBar.OnTabClickListener{
                override fun onTabClickEvent(view: View?, position: Int): Boolean {
                    // Position 1 exists only in the three-tab layout. It opens
                    // BsVipManagerActivity and returns true, while every other position returns
                    // false.
                    if (position == 1){
                        startAct(BsVipManagerActivity::class.java)
                        return true
                    }
                    return false
                }
            })
            .fragmentManager(supportFragmentManager)
            .build()
    }

    override fun initListener() {
        if (loginRequest != null){
            loginRequest = null
        }
        val account = ImPreferences.getUserAccount()
        val imToken = ImPreferences.getUserToken()
        // Login is attempted only when both stored strings differ from ""; otherwise no request is
        // made and loginRequest stays null.
        if (account != "" && imToken != ""){
            loginRequest = NimUIKit.login(
                LoginInfo(
                    account,
                    imToken
                ), object : RequestCallback<LoginInfo?>{
                    // The account is recorded, the credentials are saved, and then notification
                    // settings are applied, in that order.
                    override fun onSuccess(param: LoginInfo?) {
                        loginRequest = null
                        // 记录当前账号
                        DemoCache.setAccount(account)
                        // 保存登录信息
                        saveLoginInfo(account,imToken)
                        initNotificationConfig()
                    }

                    override fun onFailed(code: Int) {
                        loginRequest = null
                        // Codes 302 and 404 show the account-or-password message. Any other code
                        // is shown as is, so 500 displays "登录失败: 500".
                        if (code == 302 || code == 404) {
                            toast("帐号或密码错误")
                        } else {
                            toast("登录失败: $code")
                        }
                    }

                    override fun onException(exception: Throwable?) {
                        loginRequest = null
                        // Both lines log under the tag "aaaaa"; with a null exception, each logs
                        // the text "null".
                        Log.e("aaaaa",exception?.message.toString())
                        Log.e("aaaaa",exception?.localizedMessage.toString())
                        toast("登录失败")
                    }
                })
        }
    }

    /**
     * 保存相关登录信息到本地
     */
    private fun saveLoginInfo(account: String, token: String) {
        // Writes back the same account and token that initListener read from ImPreferences.
        ImPreferences.saveUserAccount(account)
        ImPreferences.saveUserToken(token)
    }

    /**
     * 执行初始化消息提醒配置逻辑
     */
    private fun initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle())
        // 加载状态栏配置
        var statusBarNotificationConfig = UserPreferences.getStatusConfig()
        // On first use no config is stored, so the DemoCache default is taken and persisted; later
        // runs read the stored one instead.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig()
            UserPreferences.setStatusConfig(statusBarNotificationConfig)
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Switches to dark status bar icons after the base class has applied its styling.
        StatusBarHelper.setDarkStatusIcon(activity,true)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_main
    }

    override fun isTranslucent(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 0, a press at time t shows the toast and sets exitTime to t.
            // A second press at t+1500 finishes the activity, while one at t+2500 shows the toast
            // again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(
                    applicationContext,
                    "再按一次退出程序",
                    Toast.LENGTH_SHORT
                ).show()
                exitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            // The back press is consumed here in both branches, so the base class never handles
            // it.
            return true
        }
        // Keys other than a back key-down go to the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
