/*
 * Shows a reservation screen whose tab layout drives a view pager holding one ReserGroupFragment,
 * then hides the tab strip. initData reads the index, store_id and course_id extras and fills the
 * fragment list, and initView builds the pager from that list. Here only index is used, to pick
 * the starting tab.
 */
package com.telnebex.motorsport.custom_ui.home.sale.reservation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R

class ReservationActivity : BaseActivity() {

    private val titles = arrayOf("团课")
    private var fragments = ArrayList<Fragment>()
    var index = 0
    var store_id: String? = null
    var course_id = 0

    override fun initListener() {

    }

    override fun initData() {
        index = intent.getIntExtra("index", 0)
        store_id = intent.getStringExtra("store_id")
        course_id = intent.getIntExtra("course_id", 0)

        fragments.add(ReserGroupFragment())
    }

    override fun initView() {
        // Relies on initData having already filled fragments; titles and fragments each hold one
        // entry, so the pager has a single page.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager), titles, activity as FragmentActivity, fragments)
        findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = index
        // With only one tab, the strip is hidden while the pager still shows the fragment.
        findViewById<SlidingTabLayout>(R.id.tabLayout).visibility = View.GONE

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_reservation
    }
}
