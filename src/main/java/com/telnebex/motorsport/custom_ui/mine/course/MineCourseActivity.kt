/*
 * Serves as a hub for the user's courses: it has no data or view setup, and each of its three rows
 * opens a different course list activity through a debounced clickWithTrigger and startAct.
 */
package com.telnebex.motorsport.custom_ui.mine.course

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.util.ext.clickWithTrigger
import kotlinx.android.synthetic.main.activity_mine_course.*

class MineCourseActivity : BaseActivity() {
    override fun getContentViewId() = R.layout.activity_mine_course

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {
        llNeedPayCourse.clickWithTrigger {
            startAct(NeedPayCourseActivity::class.java)
        }
        llPracticeCourse.clickWithTrigger {
            startAct(PracticeCourseActivity::class.java)
        }
        llAppointmentCourse.clickWithTrigger {
            startAct(AppointmentCourseActivity::class.java)
        }

    }
}
