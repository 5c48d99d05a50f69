/*
 * Shows the user's private coach classes in a list and opens a booking screen for a chosen one.
 * The presenter's courseListSit request fills the list through getList, which replaces the adapter
 * contents. Tapping "look more" expands a row by setting its flag. The booking action passes the
 * row's ids to ToCoachClassActivity, and a successful result coming back repeats the same request
 * so the list refreshes.
 */
package com.telnebex.motorsport.custom_ui.mine.coach_class

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.CoachClassBean
import com.telnebex.motorsport.custom_presenter.mine.CoachClassCollection
import com.telnebex.motorsport.custom_ui.mine.coach_class.adapter.CoachClassAdapter
import kotlinx.android.synthetic.main.activity_list.*

class CoachClassActivity : BaseMvpActivity<CoachClassCollection.View, CoachClassCollection.Presenter>(), CoachClassCollection.View {


    override fun getContentViewId(): Int {
        return R.layout.activity_list
    }

    override fun initPresenter(): CoachClassCollection.Presenter {

        return CoachClassCollection.Presenter()
    }


    // Assigned in initView and read in initListener, so initView has to run first or the lateinit
    // access throws.
    lateinit var coachClassAdapter: CoachClassAdapter


    override fun initData() {

    }

    override fun initView() {
        titleBar.setTitleText("我的私教课")
        easyRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@CoachClassActivity.context)
            coachClassAdapter = CoachClassAdapter(this@CoachClassActivity.context)
            adapter = coachClassAdapter
        }
        presenter.courseListSit()
    }

    override fun initListener() {
        coachClassAdapter.setMyClick(object :CoachClassAdapter.MyClick{
            // The flag is stored on the bean itself, so the row stays expanded until getList
            // replaces the data, and only that one position is redrawn.
            override fun onLookMore(position: Int) {
                (coachClassAdapter.allData[position] as CoachClassBean).flag = true
                coachClassAdapter.notifyItemChanged(position)
            }

            override fun toOrder(position: Int) {
                // The three ids are the same keys that ToCoachClassActivity reads back, defaulting
                // to 0, in its initData.
                val bean = coachClassAdapter.allData[position] as CoachClassBean
                val intent = Intent(context,ToCoachClassActivity::class.java)
                intent.putExtra("course_id",bean.course_id)
                intent.putExtra("staff_id",bean.staff_id)
                intent.putExtra("id",bean.id)
                startAct(intent)
            }

        })
    }

    override fun getList(list: MutableList<CoachClassBean>?) {
        // Clearing first makes each response a full replacement, so a refresh does not append
        // duplicate rows.
        coachClassAdapter.clear()
        coachClassAdapter.addAll(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ToCoachClassActivity sets RESULT_OK only when a booking returns code 200, so the list
        // reloads only after a successful booking.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            presenter.courseListSit()
        }
    }
}
