/*
 * Shows three tabs in a view pager, one fragment per tab, labelled users, fans and topics. The
 * fragment at each index must match the title at the same index.
 */
package com.telnebex.motorsport.custom_ui.mine.follow

import androidx.fragment.app.Fragment
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import kotlinx.android.synthetic.main.activity_mine_follow.*

class MineFollowActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_mine_follow
    }

    private val titles =
            arrayOf("用户", "粉丝", "话题")
    private val fragments = ArrayList<Fragment?>()
    override fun initView() {
        // A limit equal to the tab count keeps every page alive instead of rebuilding it when the
        // user swipes away.
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles, activity, fragments)
    }

    override fun initListener() {

    }
    override fun initData() {
        // The order of the adds must follow the order of titles.
        fragments.add(FollowUserFragment())
        fragments.add(FollowFensiFragment())
        fragments.add(FollowTopicFragment())
    }
}
