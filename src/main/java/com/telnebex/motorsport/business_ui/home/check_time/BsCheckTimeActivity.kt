/*
 * Shows the first attendance record's start and end time for a chosen day. The week calendar picks
 * the date and the optional name search narrows the query. Both go to presenter.attendanceList,
 * and the result comes back through getList. The name and date timestamp are kept in fields, so
 * changing one re-queries with the other still applied. Qualifying roles also get a title-bar menu
 * that opens the approval screen.
 */
package com.telnebex.motorsport.business_ui.home.check_time

import android.view.View
import android.view.inputmethod.EditorInfo

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.StringUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.CheckTimeBean
import com.telnebex.motorsport.business_presenter.CheckTimeCollection
import com.telnebex.motorsport.util.RoleUtil
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.view.calendar.listener.OnDateClickListener

import kotlinx.android.synthetic.main.activity_bs_check_time.*

import org.joda.time.DateTime

/**
 *  @Description B端考勤界面
 */
class BsCheckTimeActivity :
    BaseMvpActivity<CheckTimeCollection.View, CheckTimeCollection.Presenter>(),
    CheckTimeCollection.View {
    override fun initData() {
    }

    override fun initPresenter(): CheckTimeCollection.Presenter = CheckTimeCollection.Presenter()
    override fun initView() {
        // Only role id 2 or is_supervisor 1 gets the menu text and search box; that menu text is
        // what initListener checks before attaching the approval handler.
        if (RoleUtil.getInstance().id == 2 || RoleUtil.getInstance().is_supervisor == 1) {
            titleBar.setMenuText("审批")
            etSearch.visibility = View.VISIBLE
        }

        val time = DateTime.now()
        // The header shows only year and month, while the query converts the full Constant.FORMAT
        // string into a timestamp.
        tvWeek.text = time.toString("yyyy-MM")
        weekView.setStartDate(DateTime())
        data = StringUtil.date2TimeStamp(time.toString(Constant.FORMAT), Constant.FORMAT)
        // The first load uses today with an empty name, so it is unfiltered.
        presenter.attendanceList(name, data)
    }

    override fun getContentViewId(): Int = R.layout.activity_bs_check_time

    var name = ""
    var data = ""
    override fun initListener() {
//        监听日期变化
        weekView.setOnDateClickListener(object : OnDateClickListener {
            override fun onDateClick(time: DateTime) {
                tvWeek.text = time.toString("yyyy-MM")
                data = StringUtil.date2TimeStamp(time.toString(Constant.FORMAT), Constant.FORMAT)
                // Re-querying here keeps whatever name filter was last searched.
                presenter.attendanceList(name, data)
            }
        })

        etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The new text replaces the previous filter, and submitting empty text clears it
                // while keeping the selected date.
                name = v.text.toString()
                hideInputMethodManager(v)
                presenter.attendanceList(name, data)
                // Returning true consumes the search action; any other action returns false and
                // falls through to default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }


        tvApplyOut.clickWithTrigger { startAct(BsApplyOutActivity::class.java) }
        tvMineApply.clickWithTrigger { startAct(BsMineApplyActivity::class.java) }

//        审批
        if (titleBar.menuView.text.toString().isNotEmpty()){
            titleBar.setOnMenuListener { startAct(BsMineApprovalActivity::class.java)
                }
        }

    }

    override fun getList(data: MutableList<CheckTimeBean>?) {
        if (data==null) throw NullPointerException()
       // Only the first record is displayed and any further records are ignored; an empty list
       // shows the "未打卡" placeholders in both fields.
       if (data.size>0){
           tvStartTime.text = data[0].start_time
           tvEndTime.text = data[0].end_time
       }else{
           tvStartTime.text = "未打卡"
           tvEndTime.text = "未打卡"
       }
    }
}
