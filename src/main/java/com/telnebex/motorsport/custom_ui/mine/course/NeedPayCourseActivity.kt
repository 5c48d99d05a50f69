/*
 * Shows three NeedPayCourseFragment tabs, built with the arguments 1, 2 and 3, under a week
 * calendar strip. The activity keeps the selected date in day, formatted with Constant.FORMAT.
 * Picking a date updates the month label and day, then calls refreshData on every fragment.
 */
package com.telnebex.motorsport.custom_ui.mine.course

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.view.calendar.listener.OnDateClickListener
import kotlinx.android.synthetic.main.activity_need_pay_course.*
import org.joda.time.DateTime

class NeedPayCourseActivity : BaseActivity() {


    private val titles = arrayOf("我的预约", "已签到", "未签到")

    private var fragments = arrayListOf<Fragment>()

    override fun getContentViewId() = R.layout.activity_need_pay_course

    override fun initData() {
        // The order here matches titles, so the tab at index i shows fragments[i].
        fragments.add(NeedPayCourseFragment(1))
        fragments.add(NeedPayCourseFragment(2))
        fragments.add(NeedPayCourseFragment(3))
    }

    var day = ""
    override fun initView() {
        val today = DateTime.now()
        tvWeek.text= today.toString("yyyy-MM")
        day = today.toString(Constant.FORMAT)
        weekView.setStartDate(DateTime())
        // A limit of 3 covers every page, so the pager keeps all three fragments alive.
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles, activity as FragmentActivity, fragments)
    }

    override fun initListener() {
        weekView.setOnDateClickListener(object : OnDateClickListener{
            override fun onDateClick(date: DateTime) {
                tvWeek.text = date.toString("yyyy-MM")
                date.toString(Constant.FORMAT).let {
                    day = it
                }
                // The fixed range 0..2 matches the three fragments added in initData, and the cast
                // holds because each of them is a NeedPayCourseFragment.
                for (i in 0..2){
                    (fragments[i] as NeedPayCourseFragment).refreshData()
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
