/*
 * Lists the courses of one staff member at one store and opens a web page for the course the user
 * taps. `initData` reads both ids from the intent. `initView` then creates the adapter and asks
 * the presenter for the list, and the presenter answers through `getList`, which replaces the
 * adapter contents. `initListener` and `getList` both use the adapter, so it must be set in
 * `initView` before either runs.
 */
package com.telnebex.motorsport.custom_ui.home.coach

import com.telnebex.motorsport.api.FactoryInters
import android.view.View

import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.CoachCourseListBean
import com.telnebex.motorsport.custom_presenter.home.CoachCourseCollection
import com.telnebex.motorsport.custom_ui.home.coach.adapter.CoachCourseListAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity

class CoachCourseListActivity : BaseMvpActivity<CoachCourseCollection.View, CoachCourseCollection.Presenter>(),
    CoachCourseCollection.View {

    /**
     * It is assigned only in `initView`, so touching it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var adapter: CoachCourseListAdapter
    override fun initPresenter(): CoachCourseCollection.Presenter = CoachCourseCollection.Presenter()


    /**
     * Both ids default to 0 when the extra is missing, and that 0 goes to the presenter and into
     * the URL unchanged.
     */
    var store_id = 0
    var staff_id = 0

    override fun initData() {
        store_id = intent.getIntExtra("store_id", 0)
        staff_id = intent.getIntExtra("staff_id", 0)

    }

    override fun initView() {
        findViewById<View>(R.id.titleLine).visibility = View.VISIBLE
        findViewById<TitleBar>(R.id.titleBar).setTitleText("私教课列表")
        adapter = CoachCourseListAdapter(context)
        easyRecyclerView.setAdapter(adapter)
        presenter.courseListSit(store_id, staff_id)
    }

    override fun initListener() {
        adapter.setOnItemClickListener {
            // `it` is the tapped position, used as an index into the adapter's current data.
            val course_id = adapter.allData[it].id
            // For example, course 7 and staff 3 give `courseName_private` followed by
            // "?course_id=7&staff_id=3".
            WebActivity.start(
                activity,
                FactoryInters.courseName_private + "?course_id=" + course_id + "&staff_id=$staff_id"
            )
        }
    }

    override fun getList(list: List<CoachCourseListBean>?) {
        // Clearing first makes each response replace the shown list rather than append to it.
        adapter.clear()
        adapter.addAll(list)
    }

    override fun getContentViewId(): Int = R.layout.activity_list

}
