/*
 * Shows and edits the plan for one chosen day: a summary field and a plan field. By default it
 * loads the current user's plan; a "content" extra names another person by phone number or name.
 * initView loads today, and each tap in weekView reloads the tapped day; startDate and endDate are
 * always the same day. getData fills the fields and sets the title menu to "新增" or "修改", and the
 * menu click adds or updates the plan to match. After a successful add or update, addSuccess
 * reloads the day so id and the menu text are refreshed.
 */
package com.telnebex.motorsport.business_ui.home.plan

import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.PlanBean
import com.telnebex.motorsport.business_presenter.BsPlanCollection
import com.telnebex.motorsport.util.RoleUtil
import com.telnebex.motorsport.util.ext.toast
import com.telnebex.motorsport.view.calendar.listener.OnDateClickListener

import kotlinx.android.synthetic.main.activity_bs_day_plan.*

import org.joda.time.DateTime

class BsDayPlanActivity : BaseMvpActivity<BsPlanCollection.View, BsPlanCollection.Presenter>(),
    BsPlanCollection.View {
    /**
     * Plan id taken from each non-null getData result; update_plan sends it to name the plan being
     * changed.
     */
    var id = 0
    private var startDate = ""
    private var endDate = ""
    private var content = ""
    var mobile = ""
    var name = ""
    override fun initPresenter(): BsPlanCollection.Presenter {
        return BsPlanCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_day_plan
    }

    override fun initData() {
        content = intent.getStringExtra("content") ?: ""
        // Exactly one of mobile or name receives the content; the other stays empty, and both go
        // to every planInfo call.
        if (isPhoneNumber(content)) mobile = content else name = content
    }

    override fun initView() {
        val time = DateTime.now()
        // The header shows only the year and month of the day in view.
        tvWeek.text = time.toString("yyyy-MM")
        weekView.setStartDate(DateTime())
        // Start and end are the same formatted day, so each query covers a single day.
        startDate = time.toString(Constant.FORMAT)
        endDate = startDate
        presenter.planInfo(startDate,endDate,mobile,name)

    }

    override fun initListener() {
        weekView.setOnDateClickListener(object : OnDateClickListener {
            override fun onDateClick(time: DateTime) {
                tvWeek.text = time.toString("yyyy-MM")
                startDate = time.toString(Constant.FORMAT)
                endDate = startDate
                presenter.planInfo(startDate,endDate,mobile,name)
            }
        })
        titleBar.setOnMenuListener(object : TitleBar.OnMenuListener {
            override fun onMenuClick() {
                // With RoleUtil id 2 and another person selected by name or mobile, the menu does
                // nothing, so that person's plan can't be edited here.
                if (RoleUtil.getInstance().id == 2 && (name != "" || mobile != ""))
                    return
                // The branch follows the menu text that getData last set, not a separate flag.
                if (titleBar.menuView.text.toString() == "新增") {
                    val summary = etToDay.text.toString()
                    val plan = etTomorrow.text.toString()
                    // Adding sends only the selected day; updating also sends the id of the loaded
                    // plan.
                    presenter.add_plan(summary, plan, startDate)
                } else {
                    val summary = etToDay.text.toString()
                    val plan = etTomorrow.text.toString()
                    presenter.update_plan(summary, plan, startDate, id)
                }
            }
        })
    }


    override fun getData(data: PlanBean?) {
        if (data != null) {
            id = data.id
            etToDay.setText(data.summary)
            etTomorrow.setText(data.plan)
            // Same check as the menu: for RoleUtil id 2 viewing someone else, the fields are
            // filled but the menu text is left as it was.
            if (RoleUtil.getInstance().id == 2 && (name != "" || mobile != ""))
                return
            // Two empty strings count as no plan yet, so the menu offers "新增".
            if (data.summary == "" && data.plan == "") {
                titleBar.setMenuText("新增")
            } else {
                titleBar.setMenuText("修改")
            }
        } else {
            // With no data the fields are cleared and the next menu tap adds a new plan.
            titleBar.setMenuText("新增")
            etToDay.setText("")
            etTomorrow.setText("")
        }
    }

    override fun addSuccess(code: Int, message: String?) {
        toast(message!!)
        // Reloading the same day picks up the new plan's id and switches the menu to "修改".
        if (code == 200) presenter.planInfo(startDate, endDate, mobile, name)
    }
}
