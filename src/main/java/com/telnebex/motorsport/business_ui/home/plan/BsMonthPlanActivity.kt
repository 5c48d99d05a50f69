/*
 * Shows twelve month tabs, one per entry in titles, each paired with a ViewPager page that is an
 * EmptyFragment. initData fills fragments, which initView then hands to setViewPager, so initData
 * has to have run first. initData also reads the mobile extra and builds one WeekPlanBean per
 * month, holding that month's first and last day formatted with Constant.FORMAT.
 */
package com.telnebex.motorsport.business_ui.home.plan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.flyco.tablayout.listener.OnTabSelectListener
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.PlanBean
import com.telnebex.motorsport.bean.bussiness.WeekPlanBean
import com.telnebex.motorsport.business_presenter.BsPlanCollection
import com.telnebex.motorsport.view.EmptyFragment
import kotlinx.android.synthetic.main.activity_bs_month_plan.*

import org.joda.time.DateTime

class BsMonthPlanActivity  : BaseMvpActivity<BsPlanCollection.View,BsPlanCollection.Presenter>(), BsPlanCollection.View {

    override fun initPresenter(): BsPlanCollection.Presenter {
        return BsPlanCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_month_plan
    }
    private val list : MutableList<WeekPlanBean> = ArrayList()

    private val titles = arrayOf("一月", "二月", "三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月")

    private val fragments = arrayListOf<Fragment>()
    /**
     * Starts as an empty string, but getStringExtra returns null when the intent has no mobile
     * extra, so it can end up null.
     */
    private var mobile :String? = ""
    override fun initData() {
        mobile = intent.getStringExtra("mobile")
        // one date range per month, starting from January of the current year
        var time = DateTime().withMonthOfYear(1)
        titles.forEachIndexed { index, s ->
            val bean = WeekPlanBean()
            // withMinimumValue and withMaximumValue move the day to the month's first and last
            // day; for February of a leap year that gives the 1st and the 29th.
            bean.start_date = time.dayOfMonth().withMinimumValue().toString(Constant.FORMAT)
            bean.end_date = time.dayOfMonth().withMaximumValue().toString(Constant.FORMAT)
            list.add(bean)
            // plusMonths clamps the day to the new month's length, so a start of 31 January
            // becomes 28 or 29 February, then that day in March. The month still advances by
            // exactly one each step.
            time = time.plusMonths(1)
        }

        // setViewPager pairs titles and fragments by index, so this adds one page per title to
        // keep the two lists the same length.
        for (title in titles) {
            val fragment = EmptyFragment()
            fragments.add(fragment)
        }
    }

    override fun initView() {
        tabLayout.setViewPager(viewPager, titles, activity as FragmentActivity, fragments)

    }

    override fun initListener() {
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {}
        })

    }

    override fun getData(data: PlanBean?) {

    }

    override fun addSuccess(code: Int, message: String?) {

    }
}
