/*
 * Lets the user find people to add through two AddFriendsFragment pages (arguments 0 and 1) under
 * two tabs, a search box, a menu button that asks for the camera permission before opening the QR
 * scanner, and shortcuts to the mail screen and to launching two external apps. initView hands the
 * fragments list to the tab layout, so it needs initData to have filled that list first. The
 * activity also registers itself as UshareUtil's ShareClick listener and forwards activity results
 * to UMShareAPI.
 */
package com.telnebex.motorsport.custom_ui.community.add_friend

import android.Manifest
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.loper7.layout.TitleBar
import com.luck.picture.lib.permissions.RxPermissions
import com.telnebex.base.ui.BaseActivity
import com.telnebex.base.util.AvilibleUtils
import com.telnebex.base.util.umeng.UshareUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_ui.mine.ZxingActivity
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import com.umeng.socialize.UMShareAPI

import kotlinx.android.synthetic.main.activity_add_friends.*

import java.util.ArrayList

class AddFriendsActivity : BaseActivity(),UshareUtil.ShareClick {
    private val titles = arrayOf("推荐", "附近")
    private var fragments: ArrayList<Fragment> = ArrayList()
    override fun getContentViewId(): Int = R.layout.activity_add_friends


    override fun initData() {
        fragments.add(AddFriendsFragment(0))
        fragments.add(AddFriendsFragment(1))
    }

    override fun initView() {
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles, activity, fragments)
        etSearch.clickWithTrigger {
            startAct(SearchFriendsActivity::class.java)
        }
    }

    override fun initListener() {
        titleBar.setOnMenuListener(object : TitleBar.OnMenuListener {
            override fun onMenuClick() {
                // requestEach emits one result per requested permission; with only CAMERA asked,
                // the subscriber runs once, opening ZxingActivity when the permission is granted
                // and otherwise showing a toast that asks the user to enable it in the permission
                // settings.
                RxPermissions(activity!!)
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe {
                        if (it.granted) {
                            startAct(ZxingActivity::class.java)
                        } else {
                            Toast.makeText(
                                context,
                                "获取相机权限失败，请去权限中心打开相机权限",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
            }
        })
        tvAddMail.clickWithTrigger {
            startAct(MailActivity::class.java)
        }
        tvWxShare.click {
            // Checks installation first, so the launch below is only attempted when AvilibleUtils
            // reports the app present; otherwise a toast asks the user to install it and the click
            // handler returns.
            if (!AvilibleUtils.isWeixinAvilible(context)) {
                toast(this,"请安装微信")
                return@click
            }
            val launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.tencent.mm")
            // Builds a fresh MAIN/LAUNCHER intent with NEW_TASK and takes only the component from
            // the package's launch intent, so the app opens at its launcher screen in its own
            // task.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = launchIntentForPackage!!.component
            startActivity(intent)

        }
        tvQqShare.click {
            // This button has no install check; any exception from the lookup or the start is
            // caught, logged and turned into a toast asking the user to check the install.
            try {
                val launchIntentForPackage =
                    packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
                startActivity(launchIntentForPackage)
            } catch (e: Exception) {
                e.printStackTrace()
                toast(this, "请检查是否安装QQ")
            }


        }
        // Registers this activity as UshareUtil's ShareClick listener; shareSuccess is the
        // callback it implements, and it does nothing here.
        UshareUtil.getInstance(this).setShareClick(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to UMShareAPI so the share library can finish flows that return their
        // result to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)

    }


    override fun shareSuccess() {

    }


}
