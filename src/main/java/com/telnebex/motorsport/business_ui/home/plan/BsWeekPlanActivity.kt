package com.telnebex.motorsport.business_ui.home.plan

import android.view.Gravity

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.PlanBean
import com.telnebex.motorsport.bean.bussiness.WeekPlanBean
import com.telnebex.motorsport.business_presenter.BsPlanCollection
import kotlinx.android.synthetic.main.activity_bs_week_plan.*

import org.joda.time.DateTime

class BsWeekPlanActivity   :  BaseMvpActivity<BsPlanCollection.View,BsPlanCollection.Presenter>(), BsPlanCollection.View {
    override fun initPresenter(): BsPlanCollection.Presenter {
        return BsPlanCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_week_plan
    }
    private var mobile :String? = ""
    var time: DateTime = DateTime.now()
    override fun initData() {
        mobile = intent.getStringExtra("mobile")
    }

    override fun initView() {
        tvWeek.text = time.toString("yyyy-MM")

        initTabData()
        // initTabData adds at least one tab (on the 1st of the month, the current week's).
        val bean = listTab[0] as WeekPlanBean


    }

    override fun initListener() {
         tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val bean: WeekPlanBean = listTab[position] as WeekPlanBean

            }

            override fun onTabReselect(position: Int) {

            }
        })
    }
    var listTab: MutableList<CustomTabEntity> = ArrayList()
    // builds one tab per 7-day block of the current month up to today; the last one is the current week
    private fun initTabData() {
        val time = DateTime()
        val day: String = time.toString("dd")
        val month: String = time.toString("MM")
        var i=1
        var j=1
        // Splits days 1..today into 7-day blocks. For example, on the 10th, i is 1 and then 8,
        // giving "第1周" (01-07) and then a tab for 08-14. The next i is 15, which exceeds 10, so the
        // last tab is relabelled.
        while (i<=maxOf(day.toInt(), 1)){
            val bean = WeekPlanBean()
            val end = minOf(i+6, time.dayOfMonth().maximumValue)
            bean.text ="第"+j+"周" +"\n"+month+"/"+(if (i < 10) "0" + i else i)+"-"+month +"/" + (if (end < 10) "0" + end else end)

            bean.start_date =time.toString("yyyy-MM")+"-"+if (i < 10) "0" + i else i
            bean.end_date =time.toString("yyyy-MM")+"-"+if (end < 10) "0" + end else end
            listTab.add(bean)
            i += 7
            j += 1
            // The relabel is applied to the bean already in listTab, so only the final block shows
            // "本周".
            if (i > day.toInt()){
                bean.text = "本周"
            }
        }
        // Title views exist only after setTabData, so the styling loop has to run after this call.
        tabLayout.setTabData(listTab as ArrayList<CustomTabEntity>?)
        var i1 = 0
        listTab.forEach {
            // Multi-line mode lets the "\n" in each label show the week number above its date
            // range.
            tabLayout.getTitleView(i1).isSingleLine = false
            tabLayout.getTitleView(i1).gravity = Gravity.CENTER
            i1+=1
        }

    }


    override fun getData(data: PlanBean?) {
    }

    override fun addSuccess(code: Int, message: String?) {
    }
}
