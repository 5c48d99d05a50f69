/*
 * Course timetable for one day picked from a week calendar. initView shows the current month,
 * starts the calendar now, builds the adapter and requests today's schedule. Each date click
 * updates the month label and date, then requests again through myCourseSchedule. The presenter
 * answers through getTimeTable, which replaces the list contents, and tapping a row opens
 * BsTimeTableListActivity with that course's keys.
 */
package com.telnebex.motorsport.business_ui.home.time_table

import android.content.Intent
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.TimeTableBean
import com.telnebex.motorsport.bean.bussiness.TimeTableListBean
import com.telnebex.motorsport.business_presenter.TimeTableCollection
import com.telnebex.motorsport.business_ui.home.time_table.adapter.BsTimeTableAdapter
import com.telnebex.motorsport.view.calendar.WeekCalendar
import com.telnebex.motorsport.view.calendar.listener.OnDateClickListener

import org.joda.time.DateTime

/**
 * Describe:课程课表
 */
class BsTimeTableActivity : BaseMvpActivity<TimeTableCollection.View, TimeTableCollection.Presenter>(),
    TimeTableCollection.View {

    override fun initPresenter(): TimeTableCollection.Presenter {
        return TimeTableCollection.Presenter()
    }

    override fun initData() {

    }

    override fun initListener() {
        (findViewById<WeekCalendar>(R.id.weekView)).setOnDateClickListener(object : OnDateClickListener {
            override fun onDateClick(dateTime: DateTime) {
                // The header shows only the year and month, while date keeps the full
                // Constant.FORMAT form that the presenter receives.
                findViewById<TextView>(R.id.tvWeek).text = dateTime.toString("yyyy-MM")
                date = dateTime.toString(Constant.FORMAT)
                presenter.myCourseSchedule(date, page)
            }
        })

        timetableAdapter.setOnItemClickListener { adapter, view, position ->
            val dataList = adapter.data as MutableList<TimeTableBean>
            val intent = Intent(context, BsTimeTableListActivity::class.java)
            intent.putExtra("id", dataList[position].id)
            intent.putExtra("course_type", dataList[position].course_type)
            intent.putExtra("schedule_id", dataList[position].schedule_id)
            intent.putExtra("schedule_date", dataList[position].schedule_date)
            intent.putExtra("date", date)
            startAct(intent)
        }
    }

    override fun initView() {
        val dateTime = DateTime.now()
        findViewById<TextView>(R.id.tvWeek).text = dateTime.toString("yyyy-MM")
        findViewById<WeekCalendar>(R.id.weekView).setStartDate(DateTime())
        this.date = dateTime.toString(Constant.FORMAT)
        easyRecyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context, R.color.list_line), DisplayUtil.dip2px(context, 1f), DisplayUtil.dip2px(context, 15f), DisplayUtil.dip2px(context, 15f)
            )
        )
        timetableAdapter = BsTimeTableAdapter(R.layout.item_bs_time_table)
        easyRecyclerView.adapter = timetableAdapter

        presenter.myCourseSchedule(date, page)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_time_table
    }


    private lateinit var timetableAdapter: BsTimeTableAdapter
    private var date = ""

    override fun getDetailDate(data: TimeTableListBean?) {}

    override fun getTimeTable(list: MutableList<TimeTableBean>?) {
        isFirst = false
        // setNewData replaces all rows with the new day's list rather than appending, and a null
        // list is passed straight through to the adapter.
        timetableAdapter.setNewData(list)

    }

}
