/*
 * Hosts two message tabs in one ViewPager, backed by HomeSystemMsgFragment and
 * HomeFriendMsgFragment. It opens on the tab given by the "index" extra.
 */
package com.telnebex.motorsport.custom_ui.home.msg

import androidx.fragment.app.Fragment
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import kotlinx.android.synthetic.main.activity_home_msg.*

class HomeMsgActivity : BaseActivity() {
    private val titles = arrayOf("通知", "消息")
    private val fragments: java.util.ArrayList<Fragment> = java.util.ArrayList<Fragment>()
    private var index = 0
    override fun getContentViewId(): Int {
        return R.layout.activity_home_msg
    }

    override fun initData() {
        // Index 0, the default, selects HomeSystemMsgFragment and 1 selects HomeFriendMsgFragment,
        // matching the order in which they are added below.
        index = intent.getIntExtra("index", 0)
        fragments.add(HomeSystemMsgFragment())
        fragments.add(HomeFriendMsgFragment())
    }

    override fun initView() {
        // The fragments list must already be filled by initData, and its order must match titles.
        tabLayout.setViewPager(viewPager, titles, activity, fragments)
        viewPager.currentItem = index
    }

    override fun initListener() {

    }
}
