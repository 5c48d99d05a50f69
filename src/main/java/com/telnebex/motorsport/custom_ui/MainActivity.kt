/*
 * Hosts the main tabbed screen on an EasyNavigationBar with five tabs. Taps on tab 2 and tab 3 are
 * intercepted: tab 2 opens the posting menu after storage permission is granted, and tab 3 starts
 * SportCourseActivity. The other tabs go through the bar's own handling with the fragment list.
 * initListener logs in to NIM with the stored account and token, and a successful login saves the
 * credentials and applies the notification settings. Event bus messages refresh the home or mine
 * fragment, and back must be pressed twice within two seconds to exit.
 */
package com.telnebex.motorsport.custom_ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.luck.picture.lib.permissions.RxPermissions
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.auth.LoginInfo
import com.next.easynavigation.view.EasyNavigationBar
import com.telnebex.base.bean.Event
import com.telnebex.base.ui.BaseActivity
import com.telnebex.base.util.AppManager
import com.telnebex.base.util.StatusBarHelper
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_ui.community.CommunityFragment
import com.telnebex.motorsport.custom_ui.community.posting.util.MoreWindow
import com.telnebex.motorsport.custom_ui.home.HomeFragment
import com.telnebex.motorsport.custom_ui.home.sport_course.SportCourseActivity
import com.telnebex.motorsport.custom_ui.login.LoginActivity
import com.telnebex.motorsport.custom_ui.mine.MineFragment
import com.telnebex.motorsport.nim.main.DemoCache
import com.telnebex.motorsport.nim.main.ImPreferences
import com.telnebex.motorsport.nim.main.UserPreferences
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.util.ext.toast

import io.reactivex.functions.Consumer

class MainActivity : BaseActivity() {
    /**
     * Handle to the running NIM login. Each callback sets it back to null.
     */
    private var loginRequest: AbortableFuture<LoginInfo>? = null
    // tab title
    private val tabText = arrayOf("首页", "社区", "", "运动", "我")
    // 未选中icon
    private val normalIcon = intArrayOf(R.drawable.ic_home_menu1, R.drawable.ic_home_menu2, R.drawable.ic_home_add_menu, R.drawable.ic_home_menu3, R.drawable.ic_home_menu5)
    // 选中时icon
    private val selectIcon = intArrayOf(R.drawable.ic_home_menu1s, R.drawable.ic_home_menu2s, R.drawable.ic_home_add_menu, R.drawable.ic_home_menu3s, R.drawable.ic_home_menu5s)
    /**
     * Holds four fragments for five tabs, and index 2 is a blank Fragment. setUserName and
     * receiveEvent cast by index, so the add order in initView must keep HomeFragment at 0 and
     * MineFragment at 3.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Time of the last back press. Because it starts at 0, the first press always shows the toast.
     */
    private var exitTime: Long = 0
    var mMoreWindow: MoreWindow? = null//更多窗体

    override fun getContentViewId(): Int = R.layout.activity_main

    override fun isTranslucent(): Boolean = true

    override fun initData() {
        //干掉登录页
        AppManager.getAppManager().finishActivity(LoginActivity::class.java)
    }

    override fun initView() {
        findViewById<EasyNavigationBar>(R.id.navigationBar).titleItems(tabText)
                .navigationHeight(52)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .normalTextColor(ContextCompat.getColor(context, R.color.home_menu_un))
                .selectTextColor(ContextCompat.getColor(context, R.color.font_black))
                .fragmentList(fragments)
                .mode(1)
                .addAsFragment(false)
                .onTabClickListener(object : EasyNavigationBar.OnTabClickListener {
                    // Returning true consumes the tap so the bar does nothing more. Returning
                    // false lets the bar handle the tab normally.
                    override fun onTabClickEvent(view: View, position: Int): Boolean {
                        when (position) {
                            2 -> {
                                // Position 2 is the centre add icon, which has an empty title.
                                openFileSelector()
                                return true
                            }
                            3 -> {
                                startAct(SportCourseActivity::class.java)
                                return true
                            }
                        }
                        return false
                    }

                })
        // The fragments are added after fragmentList was handed the list and before build() is
        // called.
        fragments.add(HomeFragment())
        fragments.add(CommunityFragment())
        fragments.add(Fragment())
        fragments.add(MineFragment())
        findViewById<EasyNavigationBar>(R.id.navigationBar).fragmentManager(supportFragmentManager)
                .build()

        // Created up front. showMoreWindow still creates it if it is null.
        mMoreWindow = MoreWindow(this)
        mMoreWindow!!.init(findViewById<FrameLayout>(R.id.flContent))
    }

    // 不调用super，不保存页面状态
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    fun setUserName(name: String?) {
        (fragments[0] as HomeFragment).setUserName(name)
    }

    override fun initListener() {
        // 如果已经登录过，自动登录
        if (loginRequest != null)
            // Only drops the reference to an earlier login; it is not aborted.
            loginRequest = null
        val account = ImPreferences.getUserAccount()
        val token = ImPreferences.getUserToken()
        // Uses whatever account and token were saved by an earlier successful login.
        loginRequest = NimUIKit.login(LoginInfo(account, token, "YOUR_NIM_APP_KEY"), object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo?) {
                loginRequest = null
                // DemoCache gets the account only after the server accepts it.
                DemoCache.setAccount(account)
                // 保存登录信息
                saveLoginInfo(account, token)
                // 初始化通知栏配置
                initNotificationConfig()
            }

            override fun onFailed(code: Int) {
                loginRequest = null
                // Codes 302 and 404 are shown as a wrong account or password. Any other code is
                // shown with its number, so a 408 shows "登录失败: 408".
                if (code == 302 || code == 404) {
                    toast(this@MainActivity, "帐号或密码错误")
                } else {
                    toast(this@MainActivity, "登录失败: $code")
                }
            }

            override fun onException(exception: Throwable?) {
                loginRequest = null
                toast(this@MainActivity, "登录失败")
                Log.e("aaaaa", exception?.message ?: "")
                Log.e("aaaaa", exception?.localizedMessage ?: "")
            }
        })
    }

    /**
     * Saved so the next launch logs in with the same credentials.
     */
    private fun saveLoginInfo(account: String, token: String) {
        ImPreferences.saveUserAccount(account)
        ImPreferences.saveUserToken(token)
    }

    private fun initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle())
        // 加载状态栏配置
        var statusBarNotificationConfig: StatusBarNotificationConfig? = UserPreferences.getStatusConfig()
        // With no stored status bar config, the DemoCache default is used and saved, so later
        // launches read it from UserPreferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig()
            UserPreferences.setStatusConfig(statusBarNotificationConfig)
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig)
    }


    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarHelper.setDarkStatusIcon(activity, true)
    }

    override fun receiveEvent(event: Event<*>?) {
        super.receiveEvent(event)
        // Matches on the string form of the event data. A null event becomes "null" and matches
        // neither branch.
        if (event?.data.toString() == Constant.USER_INFO) {
            (fragments[3] as MineFragment).apply {
                getUserDate()
                getIndexData()
            }
            Constant.IMAGE_URL
        } else if (event?.data.toString() == com.telnebex.base.Constant.HAWK_TOKEN) {
            (fragments[0] as HomeFragment).getHomeData()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Example: a press at time t shows the toast and sets exitTime to t. A press at t+1500
        // closes all activities, while a press at t+2500 shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(applicationContext, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            } else {
                AppManager.getAppManager().finishAllActivity()
            }
            // Consuming the key stops the default back handling from finishing the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 显示菜单窗口
     */
    private fun showMoreWindow() {
        if (mMoreWindow == null) {
            mMoreWindow = MoreWindow(this)
            mMoreWindow!!.init(findViewById<FrameLayout>(R.id.flContent))
        }

        mMoreWindow!!.showMoreWindow(findViewById<FrameLayout>(R.id.flContent))
    }

    @SuppressLint("CheckResult")
    private fun openFileSelector() {
        // request combines read and write storage into one result, so this callback runs once
        // and shows the menu or the toast a single time.
        RxPermissions(activity)
                .request(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer<Boolean> { granted ->
                    if (granted) {
                        // 用户已经同意该权限
                        showMoreWindow()
                    } else {
                        Toast.makeText(context, "获取存储读写权限失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG).show()
                    }
                })
    }

    /**
     * Registering on the event bus is what lets receiveEvent get the USER_INFO and token messages.
     */
    override fun isRegisterEventBus(): Boolean = true
}
