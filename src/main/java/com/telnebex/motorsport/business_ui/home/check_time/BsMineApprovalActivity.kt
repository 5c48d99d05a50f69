/*
 * Hosts two BsMineApprovalFragment pages, built with arguments 0 and 1, behind the tabs "待批复" and
 * "已批复". Titles and fragments are matched by index, so both must keep the same length and order.
 * initData fills the fragment list, and initView hands it to the tab layout, so initData must run
 * first.
 */
package com.telnebex.motorsport.business_ui.home.check_time

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.business_ui.home.check_time.fragment.BsMineApprovalFragment

import kotlinx.android.synthetic.main.activity_bs_mine_approval.*

/**
 *  @Description B端 我的审批界面
 */
class BsMineApprovalActivity : BaseActivity() {
    override fun initData() {
        fragments.add(BsMineApprovalFragment(0))
        fragments.add(BsMineApprovalFragment(1))
    }

    override fun initView() {
        tabLayout.setViewPager(viewPager,titles,activity as FragmentActivity,fragments)
    }

    override fun getContentViewId(): Int = R.layout.activity_bs_mine_approval

    override fun initListener() { }

    private val titles = arrayOf(
        "待批复",
        "已批复"
    )
    private val fragments: ArrayList<Fragment> = ArrayList()
}
