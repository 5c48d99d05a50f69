/*
 * Collects a user's fitness profile on one screen and sends it through the presenter. initData
 * fills five option lists with fixed labels, and initView builds one grid adapter from each list.
 * initListener wires the sex buttons and the grid taps, so that each grid keeps one selected item
 * and copies its label into a matching string field. submit reads the text fields, checks every
 * value in a fixed order and passes them all to the presenter. When addSuccess receives code 200,
 * the presenter is asked for plan results, and getPlanData closes this screen and opens
 * PlanCreateActivity with them.
 */
package com.telnebex.motorsport.custom_ui.sport.plan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.InformationBean
import com.telnebex.motorsport.bean.mine.PlanResultBean
import com.telnebex.motorsport.custom_presenter.mine.PlanCollection
import com.telnebex.motorsport.custom_ui.sport.plan.adapter.InforMationCollectAdapter
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_information_collect.*
import java.io.Serializable

/**
 * 信息收集
 * */
class InformationCollectActivity : BaseMvpActivity<PlanCollection.View, PlanCollection.Presenter>(), PlanCollection.View {


    /**
     * Every answer is kept as a string, and an empty string means the answer is still missing;
     * submit relies on these empty defaults, so each check fails until the user has picked or
     * typed a value.
     */
    private var selectSexValue = ""
    private var targetValue = ""
    private var dayValue = ""
    private var daySportValue = ""
    private var dayTimeValue = ""
    private var foodeValue = ""
    private var ageValue = ""
    private var heightValue = ""
    private var weightValue = ""
    private var totalDayValue = ""
    private var targetWeightValue = ""

    /**
     * These are lateinit and are only assigned in initView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var targetAdapter: InforMationCollectAdapter
    lateinit var dayAdapter: InforMationCollectAdapter
    lateinit var daySportAdapter: InforMationCollectAdapter
    lateinit var dayTimeAdapter: InforMationCollectAdapter
    lateinit var foodAdapter: InforMationCollectAdapter

    /**
     * The selection state is stored on the beans through setSelect, so each list is both the grid
     * data and its selection model.
     */
    var listTarget: MutableList<InformationBean> = ArrayList()
    var listDay: MutableList<InformationBean> = ArrayList()
    var listDaySport: MutableList<InformationBean> = ArrayList()
    var listDayTime: MutableList<InformationBean> = ArrayList()
    var listFood: MutableList<InformationBean> = ArrayList()

    /**
     * This is a scratch variable that initData reassigns before each add; every option needs its
     * own instance, because adding one instance repeatedly would make all entries share a single
     * content and selection flag.
     */
    private var informationBean: InformationBean = InformationBean()

    override fun initPresenter(): PlanCollection.Presenter {
        return PlanCollection.Presenter()
    }


    /**
     * The slide-in animation is set before super.onCreate; the finish override plays the matching
     * slide-out.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.bottom_in, 0)
        super.onCreate(savedInstanceState)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_information_collect
    }


    /**
     * Entries are appended and the lists are never cleared, so a second call would show every
     * option twice.
     */
    override fun initData() {
        informationBean = InformationBean()
        informationBean.content = "减脂"
        listTarget.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "增肌"
        listTarget.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "保持塑型"
        listTarget.add(informationBean)

        informationBean = InformationBean()
        informationBean.content = "每周1次"
        listDay.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "每周2次"
        listDay.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "每周3次"
        listDay.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "每周4次"
        listDay.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "每周5次"
        listDay.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "每周6次"
        listDay.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "每周7次"
        listDay.add(informationBean)

        informationBean = InformationBean()
        informationBean.content = "久坐不活动"
        listDaySport.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "轻微活动"
        listDaySport.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "中度活动"
        listDaySport.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "高强度活动"
        listDaySport.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "超高强度活动"
        listDaySport.add(informationBean)

        informationBean = InformationBean()
        informationBean.content = "0-1小时"
        listDayTime.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "1-2小时"
        listDayTime.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "2-3小时"
        listDayTime.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "3-4小时"
        listDayTime.add(informationBean)

        informationBean = InformationBean()
        informationBean.content = "升酮"
        listFood.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "低碳水"
        listFood.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "低脂"
        listFood.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "均衡"
        listFood.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "高蛋白"
        listFood.add(informationBean)
        informationBean = InformationBean()
        informationBean.content = "高碳水"
        listFood.add(informationBean)
    }


    /**
     * Each grid gets its own adapter, built from the list that its tap handler later updates.
     */
    override fun initView() {


        targetAdapter = InforMationCollectAdapter(context, listTarget)
        gridTarget.setAdapter(targetAdapter)

        dayAdapter = InforMationCollectAdapter(context, listDay)
        gridDays.setAdapter(dayAdapter)

        foodAdapter = InforMationCollectAdapter(context, listFood)
        gridFood.setAdapter(foodAdapter)

        daySportAdapter = InforMationCollectAdapter(context, listDaySport)
        gridDaySport.setAdapter(daySportAdapter)

        dayTimeAdapter = InforMationCollectAdapter(context, listDayTime)
        gridDayTime.setAdapter(dayTimeAdapter)
    }


    override fun initListener() {
        // The sex is stored as the label string itself; selectSex then redraws both icons from
        // that value.
        ivMan.click {
            selectSexValue = "男"
            selectSex()
        }

        ivWoMan.click {
            selectSexValue = "女"
            selectSex()
        }
        // Tapping position 1 marks "增肌" selected, clears the other two, stores "增肌" in targetValue
        // and refreshes the grid. Tapping the same item again leaves it selected, so a choice can
        // be changed but not cleared. The four grids below follow the same pattern, each with its
        // own list, field and adapter.
        gridTarget.onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (p in listTarget.indices) {
                    listTarget[p].setSelect(p == position)
                }
                targetValue = listTarget[position].content
                targetAdapter.refeshData(listTarget)
            }
        }
        gridDays.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (p in listDay.indices) {
                    listDay[p].setSelect(p == position)
                }
                dayValue = listDay[position].content
                dayAdapter.refeshData(listDay)
            }

        }
        gridFood.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (p in listFood.indices) {
                    listFood[p].setSelect(p == position)
                }
                foodeValue = listFood[position].content
                foodAdapter.refeshData(listFood)
            }

        }
        gridDayTime.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (p in listDayTime.indices) {
                    listDayTime[p].setSelect(p == position)
                }
                dayTimeValue = listDayTime[position].content
                dayTimeAdapter.refeshData(listDayTime)
            }

        }
        gridDaySport.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (p in listDaySport.indices) {
                    listDaySport[p].setSelect(p == position)
                }
                daySportValue = listDaySport[position].content
                daySportAdapter.refeshData(listDaySport)
            }

        }
        // The submit button only starts validation; nothing is sent unless every check in submit
        // passes.
        tvBtn.clickWithTrigger(block = {
            submit()
        })
    }

    /**
     * The screen is finished before the next one starts, so it is not left in the back stack; the
     * plan result is passed on as the "data" extra, and the finish override plays the slide-out.
     */
    override fun getPlanData(data: PlanResultBean?) {
        finish()
        var intent = Intent(context, PlanCreateActivity::class.java)
        intent.putExtra("data", data as Serializable)
        startAct(intent)

    }

    /**
     * Code 200 means the answers were saved, and only then are the plan results requested. Any
     * other code shows the server message, and the user stays on the form to try again.
     */
    override fun addSuccess(code: Int, message: String?) {
        if (code == 200) {
            presenter.planCollectionResults()
        } else {
            toast(this, message!!)
        }
    }

    /**
     * The checks run in on-screen order, and only the first missing value is reported. For
     * example, with a sex chosen and age empty, only "请输入您的年龄" appears and nothing else is
     * checked. The text fields are tested only for emptiness, so spaces or non-numeric text pass.
     * The presenter takes weight before height, which differs from the order of the checks, so
     * keep the argument order when editing.
     */
    private fun submit() {
        if (selectSexValue == "") {
            toast(this, "请选择性别")
            return
        }
        ageValue = etAge.text.toString()
        if (ageValue == "") {
            toast(this, "请输入您的年龄")
            return
        }
        heightValue = etHeight.text.toString()
        if (heightValue == "") {
            toast(this, "请输入您的身高")
            return
        }
        weightValue = etWeight.text.toString()
        if (weightValue == "") {
            toast(this, "请输入您的体重")
            return
        }
        if (daySportValue == "") {
            toast(this, "请选择日常活动量")
            return
        }
        if (dayTimeValue == "") {
            toast(this, "请选择每天训练时间")
            return
        }
        totalDayValue = etPlanDay.text.toString()
        if (totalDayValue == "") {
            toast(this, "请输入训练总天数")
            return
        }
        if (dayValue == "") {
            toast(this, "请选择一周的训练天数")
            return
        }
        if (targetValue == "") {
            toast(this, "请选择健身目标")
            return
        }
        if (foodeValue == "") {
            toast(this, "请选择您的饮食类型")
            return
        }
        targetWeightValue = etTargetWeight.text.toString()
        if (targetWeightValue == "") {
            toast(this, "请输入您的目标体重")
            return
        }
        presenter.planCollection(selectSexValue, ageValue, weightValue, heightValue, daySportValue, dayTimeValue, totalDayValue, dayValue, targetValue, targetWeightValue,foodeValue)
    }

    /**
     * Any value other than "男" shows the woman icon as selected; the method is only called right
     * after one of the two labels has been set.
     */
    private fun selectSex() {
        if (selectSexValue == "男") {
            ivMan.setImageResource(R.drawable.ic_add_man_select)
            ivWoMan.setImageResource(R.drawable.ic_add_woman_normal)
        } else {
            ivMan.setImageResource(R.drawable.ic_add_man_normal)
            ivWoMan.setImageResource(R.drawable.ic_add_woman_select)
        }
    }

    /**
     * Every finish, including the one in getPlanData, plays the bottom slide-out that pairs with
     * the slide-in set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.bottom_out)
    }
}
