/*
 * Shows two tabs for one course, each a CoursePartakFragment built with type 0 or 1 and the
 * intent's "course_id" (0 when absent). initView hands titles and fragments to tabLayout, so both
 * must stay the same length and pair by index.
 */
package com.telnebex.motorsport.custom_ui.home.sport_course

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import kotlinx.android.synthetic.main.activity_course_partaking.*

class CoursePartakingActivity : BaseActivity() {

    var course_id = 0

    private val titles = arrayOf("进行中", "已完成")
    private var fragments = ArrayList<Fragment>()

    override fun getContentViewId(): Int {
        return R.layout.activity_course_partaking
    }

    override fun initListener() {
    }

    override fun initData() {
        course_id = intent.getIntExtra("course_id", 0)
        fragments.add(CoursePartakFragment(0, course_id))
        fragments.add(CoursePartakFragment(1, course_id))
    }

    override fun initView() {
        tabLayout.setViewPager(viewPager, titles, activity as FragmentActivity, fragments)
    }
}
