/*
 * Shows two tabbed pages of IntegralFragment, built with arguments 1 and 2 and titled in order
 * from titles. setIntegral lets other code write a value into tvMyIntegral.
 */
package com.telnebex.motorsport.custom_ui.mine.integral

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import kotlinx.android.synthetic.main.activity_integral.*

class IntegralActivity : BaseActivity() {

    private val titles = arrayOf("得到积分", "使用积分")
    private var fragments = ArrayList<Fragment>()

    override fun getContentViewId(): Int {
        return R.layout.activity_integral
    }

    override fun initData() {
        //得到,使用
        fragments.add(IntegralFragment(1))
        fragments.add(IntegralFragment(2))
    }

    override fun initView() {
        // Titles and fragments pair by index, so fragments must already hold both pages when this
        // runs.
        tabLayout.setViewPager(viewPager, titles, activity as FragmentActivity, fragments)
    }

    override fun initListener() {
    }

    fun setIntegral(str: String?) {
        tvMyIntegral.text = str
    }
}
