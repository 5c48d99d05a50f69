/*
 * Shows the result of a created plan. It reads a PlanResultBean from the launching intent's "data"
 * extra and fills the target, weight, schedule and nutrition views from it. It also sets up a list
 * adapter for recommended member courses. The "new" button closes this screen and opens
 * InformationCollectActivity.
 */
package com.telnebex.motorsport.custom_ui.sport.plan

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.PlanResultBean
import com.telnebex.motorsport.custom_ui.sport.plan.adapter.PlanVipContentAdapter
import com.telnebex.motorsport.util.ext.clickWithTrigger
import kotlinx.android.synthetic.main.activity_plan_create.*

/*
* 创建计划结果
* */
class PlanCreateActivity : BaseActivity() {


    var data: PlanResultBean? = null
    /**
     * 会员推荐课程适配器
     */
    lateinit var planVipContentAdapter: PlanVipContentAdapter



    override fun initData() {
        // Null when the extra is missing; initView then leaves every bound text view at its layout
        // default.
        data = intent.getSerializableExtra("data") as PlanResultBean?
    }
    @SuppressLint("SetTextI18n")
    override fun initView() {
        rvVipContent.layoutManager = LinearLayoutManager(context)
        // The list then scrolls along with its parent instead of on its own.
        rvVipContent.isNestedScrollingEnabled = false
        planVipContentAdapter = PlanVipContentAdapter(R.layout.item_plan_vip_content)
        rvVipContent.adapter = planVipContentAdapter
        loadVipData()

        data?.collection?.let {
            tvTarget.text = it.destination
            tvTarget2.text = it.destination
            // Numbers get a unit suffix, e.g. a weight of 70 gives "70 kg".
            tvWeight.text = "${it.weight} kg"
            tvTargetWeight.text = "${it.desWeight} kg"
            tvDay.text = it.planDay.toString()
            tvWeekDay.text = it.trainFrequency
            tvTrainTime.text = it.trainTime
        }
        // Bound separately from collection, so either section can be absent without blocking the
        // other.
        data?.collection_results?.let {
            tvMetabolic.text = "${it.metabolic} kcal"
            tvDailyConsume.text = "${it.dailyConsume} kcal"
            tvDailyHeat.text = "${it.dailyHeat} kcal"
            tvCarbohydrate.text = "${it.carbohydrate} g/每天"
            tvProtein.text = "${it.protein} g/每天"
            tvFat.text = "${it.fat} g/每天"
            tvConclusion.text = it.conclusion
        }
    }

    override fun initListener() {
        tvNew.clickWithTrigger {
            finish()
            // This screen is closed rather than kept beneath the new one.
            startAct(InformationCollectActivity::class.java)
        }
    }

    private fun loadVipData() {

    }

    override fun getContentViewId() = R.layout.activity_plan_create
    override fun isTranslucent() = true


    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes 0 as the enter animation and R.anim.bottom_out as the exit animation, before
        // super.onCreate runs.
        overridePendingTransition(0, R.anim.bottom_out)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
    }
}
