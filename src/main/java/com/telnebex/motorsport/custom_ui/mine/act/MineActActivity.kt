/*
 * Hosts two tabs of the user's activities, ongoing and ended, and pairs the titles array with the
 * fragments by position.
 */
package com.telnebex.motorsport.custom_ui.mine.act

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import kotlinx.android.synthetic.main.activity_mine_act.*

class MineActActivity : BaseActivity() {

    private val titles = arrayOf("进行中的活动", "已结束的活动")
    private val fragments = ArrayList<Fragment>()

    override fun getContentViewId() = R.layout.activity_mine_act

    override fun initData() {
        // Argument 1 feeds the first tab, ongoing, and 0 feeds the second, ended; this order must
        // match titles.
        fragments.add(MineActFragment(1))
        fragments.add(MineActFragment(0))
    }

    override fun initView() {
        tabLayout.setViewPager(viewPager, titles, activity as FragmentActivity, fragments)
    }

    override fun initListener() {
    }
}
