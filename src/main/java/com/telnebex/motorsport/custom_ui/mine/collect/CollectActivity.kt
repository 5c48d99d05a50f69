/*
 * Shows the user's favourites as seven CollectFragment tabs in a view pager and switches every tab
 * between edit and normal mode from the title bar menu. initData fills the fragment list before
 * initView binds it to the tab layout, so the list and the titles must keep the same length and
 * order. Each menu tap flips isCancel and pushes the new value to every tab.
 */
package com.telnebex.motorsport.custom_ui.mine.collect

import androidx.fragment.app.Fragment

import com.loper7.layout.TitleBar
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import kotlinx.android.synthetic.main.activity_favo.*

class CollectActivity : BaseActivity() {
    var isCancel = false
    // Index i labels CollectFragment(i) in initData, so the seven titles pair with types 0 to 6.
    private val titles = arrayOf("视频", "音频", "私教", "团课", "商品", "帖子", "训练课")
    private var fragments = ArrayList<Fragment?>()
    override fun getContentViewId(): Int {
        return R.layout.activity_favo
    }

    override fun initData() {
        fragments.add(CollectFragment(0))
        fragments.add(CollectFragment(1))
        fragments.add(CollectFragment(2))
        fragments.add(CollectFragment(3))
        fragments.add(CollectFragment(4))
        fragments.add(CollectFragment(5))
        fragments.add(CollectFragment(6))
    }

    override fun initView() {
        // A limit of 7 keeps all seven pages alive, so setIsCancel reaches fragments whose views
        // still exist.
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles, activity, fragments)
    }

    override fun initListener() {
        titleBar.setOnMenuListener(object : TitleBar.OnMenuListener {
            override fun onMenuClick() {
                setIsCancel()
            }

        })
    }

    // The menu text follows the old value: from false, the text becomes "完成" and isCancel becomes
    // true. The cast below requires every list entry to be a CollectFragment.
    fun setIsCancel() {
        if (isCancel) {
            titleBar.setMenuText("编辑")
        } else {
            titleBar.setMenuText("完成")
        }
        isCancel = !isCancel
        for (fragment in fragments) {
            (fragment as CollectFragment).changeCancel(isCancel)
        }
    }
}
