/*
 * Lists booked courses in three AppointmentCourseFragment tabs under a week calendar. initView
 * sets day to today and binds the tabs. Each calendar click stores the chosen date in the public
 * day field and tells all three fragments to refresh.
 */
package com.telnebex.motorsport.custom_ui.mine.course

import androidx.fragment.app.Fragment

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.view.calendar.listener.OnDateClickListener
import kotlinx.android.synthetic.main.activity_need_pay_course.*

import org.joda.time.DateTime

class AppointmentCourseActivity : BaseActivity() {

    private val titles = arrayOf("我的预约", "已签到", "未签到")
    private var fragments = ArrayList<Fragment?>()

    /**
     * Set to today as "yyyy-MM-dd" in initView, then replaced on each click using Constant.FORMAT.
     */
    var day: String = ""

    override fun initListener() {
        weekView.setOnDateClickListener(object : OnDateClickListener {
            override fun onDateClick(date: DateTime?) {
                // The double-bang requires the calendar never to report a null date; a null would
                // throw here.
                tvWeek.text = date!!.toString("yyyy-MM")
                day = date!!.toString(Constant.FORMAT)
                // The range is fixed to the three fragments added in initData. Adding a tab means
                // widening it, or the new tab is not refreshed.
                for (i in 0..2) {
                    (fragments[i] as AppointmentCourseFragment).refreshData()
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getContentViewId() = R.layout.activity_need_pay_course

    override fun initData() {
        fragments.add(AppointmentCourseFragment(1))
        fragments.add(AppointmentCourseFragment(2))
        fragments.add(AppointmentCourseFragment(3))
    }

    override fun initView() {
        titleBar.setTitleText("预约课")
        val date = DateTime.now()
        day = date.toString("yyyy-MM-dd")
        tvWeek.text = date.toString("yyyy-MM")
        // The calendar starts at the current moment, the same day that initView stored in day
        // above.
        weekView.setStartDate(DateTime())
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles, activity, fragments)
    }

}
