/*
 * Shows four tabs of MineOrderFragment, built with arguments 1 to 4 and titled in order from
 * titles. When a REQUEST result comes back OK, it tells every tab to reload its data.
 */
package com.telnebex.motorsport.custom_ui.mine.order

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import kotlinx.android.synthetic.main.activity_mine_order.*

class MineOrderActivity : BaseActivity() {

    private val titles = arrayOf("全部", "待支付", "已支付", "完成")
    private var fragments = ArrayList<Fragment>()

    override fun getContentViewId(): Int {
        return R.layout.activity_mine_order
    }

    override fun initData() {
        //全部
        fragments.add(MineOrderFragment(1))
        fragments.add(MineOrderFragment(2))
        fragments.add(MineOrderFragment(3))
        fragments.add(MineOrderFragment(4))
    }

    override fun initView() {
        // A limit equal to the tab count keeps all four pages in memory, so every fragment can be
        // refreshed at once.
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles, activity as FragmentActivity, fragments)
    }

    override fun initListener() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cast below holds because fragments only ever gets MineOrderFragment instances.
        if (requestCode == REQUEST && resultCode == Activity.RESULT_OK) {
            //刷新
            for (f in fragments) {
                (f as MineOrderFragment).refreshDate()
            }
        }
    }
}
