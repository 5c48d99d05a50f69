/*
 * Shows the user's comments in three tabs, each a MineCommentFragment of type 1, 2 or 3 matching
 * the titles in order. initData must fill the list before initView binds it to the tab layout.
 */
package com.telnebex.motorsport.custom_ui.mine.comment

import androidx.fragment.app.Fragment

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import kotlinx.android.synthetic.main.activity_mine_comment.*

class MineCommentActivity : BaseActivity() {

    private val titles = arrayOf("商品", "帖子", "私教")
    private var fragments = ArrayList<Fragment?>()

    override fun initListener() {

    }

    override fun getContentViewId() = R.layout.activity_mine_comment

    override fun initData() {
        fragments.add(MineCommentFragment(1))
        fragments.add(MineCommentFragment(2))
        fragments.add(MineCommentFragment(3))
    }

    override fun initView() {
        // With a limit equal to the tab count, none of the three pages is dropped while switching
        // tabs.
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles, activity, fragments)
    }

}
