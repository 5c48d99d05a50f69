/*
 * Detail screen for one timetable entry. initData reads id, schedule_id, course_type and
 * schedule_date from the launching intent. initView sets up the list and sends those values to
 * presenter.courseInfo. The presenter answers through getDetailDate, which fills the header fields
 * and the list of users. initData must run before initView, or courseInfo receives the field
 * defaults.
 */
package com.telnebex.motorsport.business_ui.home.time_table

import android.annotation.SuppressLint
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.TimeTableBean
import com.telnebex.motorsport.bean.bussiness.TimeTableListBean
import com.telnebex.motorsport.business_presenter.TimeTableCollection
import com.telnebex.motorsport.business_ui.home.time_table.adapter.BsTimeTableListAdapter

/**
 * Describe:课程课表
 */
class BsTimeTableListActivity : BaseMvpActivity<TimeTableCollection.View, TimeTableCollection.Presenter>(),
    TimeTableCollection.View {

    override fun initPresenter(): TimeTableCollection.Presenter {
        return TimeTableCollection.Presenter()
    }

    override fun initData() {
        // A missing int extra falls back to 0 and a missing schedule_date gives null; these values
        // are passed to courseInfo as they are.
        id_2 = intent.getIntExtra("id", 0)
        schedule_id = intent.getIntExtra("schedule_id", 0)
        course_type = intent.getIntExtra("course_type", 0)
        schedule_date = intent.getStringExtra("schedule_date")
    }

    override fun initListener() {

    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                DividerDecoration(
                    ContextCompat.getColor(context,R.color.list_line), DisplayUtil.dip2px(context, 1f), DisplayUtil.dip2px(context, 15f), DisplayUtil.dip2px(context, 15f)
                ))
        adapter = BsTimeTableListAdapter(R.layout.item_bs_time_table_list)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        presenter.courseInfo(id_2, course_type, schedule_id, schedule_date)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_time_table_list
    }


    private var id_2: Int = 0
    private var schedule_id: Int = 0
    private var course_type: Int = 0
    private var schedule_date: String? = ""


    private lateinit var adapter: BsTimeTableListAdapter

    private var date = ""

    override fun getTimeTable(list: MutableList<TimeTableBean>?) {}

    @SuppressLint("SetTextI18n")
    override fun getDetailDate(data: TimeTableListBean?) {
        // A null result leaves the screen as it was; otherwise data.user becomes the list rows.
        if (data != null) {
            adapter.setNewData(data.user)
            findViewById<TextView>(R.id.tvTime).text = data.league_course.school_time
            findViewById<TextView>(R.id.tvName).text = data.league_course.course_name
            // The label comes from the course_type in the response, not the one from the intent: 0
            // shows 团 and any other value shows 私.
            findViewById<TextView>(R.id.tvStatus).text = if (data.league_course.course_type == 0) "团" else "私"
            // Example: duration 45 shows 45m, and order_num 3 with number 10 shows 3/10 on the
            // next line; sign_num is shown as a bare count.
            findViewById<TextView>(R.id.tvUseTime).text = data.league_course.duration.toString()+"m"
            findViewById<TextView>(R.id.tvTotalNum).text = "${data.league_course.order_num}/${data.league_course.number}"
            findViewById<TextView>(R.id.tvHasNum).text = data.league_course.sign_num.toString()

        }
    }
}
