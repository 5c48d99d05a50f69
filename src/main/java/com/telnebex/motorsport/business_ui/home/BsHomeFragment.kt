/*
 * Drives a business-side home screen. It wraps the fragment's view in a LoadSir load service,
 * builds a seven-day strip starting today, and fills the header, the two target progress rings and
 * a timetable list from presenter callbacks. presenter.index() reloads the home data on every
 * onResume, on pull-to-refresh, from the load service's reload listener, and when a child screen
 * started with request code 1 returns RESULT_OK. The shared `date` field holds the selected day in
 * Constant.FORMAT; week taps change it, and it is passed both to myCourseSchedule and to the
 * timetable detail screen. permissionUI shows or hides sections by role id, and `isFirst` decides
 * whether a request error covers the whole screen.
 */
package com.telnebex.motorsport.business_ui.home

import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.view.loadsir.ErrorCallback
import com.telnebex.base.view.loadsir.LoadingCallback
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.PlanWeekBean
import com.telnebex.motorsport.bean.bussiness.BsHomeDateBean
import com.telnebex.motorsport.bean.bussiness.BsUserInfoBean
import com.telnebex.motorsport.bean.bussiness.TimeTableBean
import com.telnebex.motorsport.business_presenter.BsHomeCollection
import com.telnebex.motorsport.business_ui.home.adapter.BsMineTimetableAdapter
import com.telnebex.motorsport.business_ui.home.check_time.BsCheckTimeActivity
import com.telnebex.motorsport.business_ui.home.clear.ClearManagerActivity
import com.telnebex.motorsport.business_ui.home.contract_manager.BsContractManagerActivity
import com.telnebex.motorsport.business_ui.home.course.BsCourseApplyActivity
import com.telnebex.motorsport.business_ui.home.deal.BsMineDealActivity
import com.telnebex.motorsport.business_ui.home.health.BsHealthConsultantActivity
import com.telnebex.motorsport.business_ui.home.online_study.BsOnLineStudyActivity
import com.telnebex.motorsport.business_ui.home.person.BsPersonDateActivity
import com.telnebex.motorsport.business_ui.home.plan.BsMinePlanActivity
import com.telnebex.motorsport.business_ui.home.potential_manager.BsPotentialManagerActivity
import com.telnebex.motorsport.business_ui.home.rank.CoachRankActivity
import com.telnebex.motorsport.business_ui.home.reserve.BsReserveCustomersActivity
import com.telnebex.motorsport.business_ui.home.set.BsAboutActivity
import com.telnebex.motorsport.business_ui.home.set.BsSettingActivity
import com.telnebex.motorsport.business_ui.home.structure.BsOrganizationalStructureActivity
import com.telnebex.motorsport.business_ui.home.time_table.BsTimeTableActivity
import com.telnebex.motorsport.business_ui.home.time_table.BsTimeTableListActivity
import com.telnebex.motorsport.business_ui.home.vip_manager.BsVipManagerActivity
import com.telnebex.motorsport.custom_ui.sport.plan.adapter.PlanWeekAdapter
import com.telnebex.motorsport.util.RoleUtil
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadCircle
import kotlinx.android.synthetic.main.home_bs_fragment.*
import org.joda.time.DateTime

class BsHomeFragment :
    BaseMvpFragment<BsHomeCollection.View, BsHomeCollection.Presenter>(),
    BsHomeCollection.View {
    override fun getLayout() = R.layout.home_bs_fragment

    override fun initPresenter() = BsHomeCollection.Presenter()
    /**
     * Assigned in onCreateView and used by getHomeData and requestException, so it must be
     * registered before any presenter callback arrives.
     */
    private lateinit var loadService: LoadService<*>
    /**
     * Empty until loadWeekData sets it to today; it then holds the day currently selected in the
     * week strip.
     */
    private var date = ""
    /**
     * Holds seven entries, with index 0 being today. The same list instance is given to
     * PlanWeekAdapter, so selection flags set here show after refeshData.
     */
    private var listWeek = mutableListOf<PlanWeekBean>()
    lateinit var planWeekAdapter: PlanWeekAdapter
    lateinit var adapter: BsMineTimetableAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The lambda is LoadSir's reload listener: it switches back to the loading layout and
        // requests the home data again. Returning loadLayout instead of the plain view lets the
        // status layouts replace the content.
        loadService = LoadSir.getDefault().register(view!!) {
            loadService.showCallback(LoadingCallback::class.java)
            presenter.index()
        }
        return loadService.loadLayout
    }

    override fun initView() {
        // This must run before permissionUI, because role 6 passes `date` to myCourseSchedule and
        // would otherwise send an empty string.
        loadWeekData()
        rvReMind.layoutManager = LinearLayoutManager(context)
        rvReMind.isNestedScrollingEnabled = false
        rvReMind.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context!!, R.color.list_line),
                DisplayUtil.dip2px(context, 1f), 0, 0
            )
        )
        // initListener registers a click listener on this adapter, so the adapter must exist
        // before that runs.
        adapter = BsMineTimetableAdapter(R.layout.item_bs_mine_time_table)
        rvReMind.adapter = adapter
        permissionUI()
        presenter.appVersion()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first display and on every return from a child screen. For request code 1
        // results, onActivityResult has already called index() once before this.
        presenter.index()//加载首页数据
    }

    override fun initData() {

    }

    override fun initListener() {
        // A tap marks only the tapped day as selected and stores its ymd in `date`. It then
        // redraws the strip and requests that day's schedule with the inherited `page`. For
        // example, tapping position 2 selects the day two days after today.
        gridWeek.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                for (index in listWeek.indices) {
                    listWeek[index].setSelect(index == position)
                }
                date = listWeek[position].getYmd()
                planWeekAdapter.refeshData(listWeek)
                presenter.myCourseSchedule(date, page)
            }

        // The cast assumes the adapter holds TimeTableBean items. The detail screen receives the
        // row's ids together with the day selected in the strip.
        adapter.setOnItemClickListener { adapter, _, position ->
            val list = adapter.data as MutableList<TimeTableBean>
            val intent = Intent(context, BsTimeTableListActivity::class.java).apply {
                putExtra("id", list[position].getId())
                putExtra("course_type", list[position].getCourse_type())
                putExtra("schedule_id", list[position].getSchedule_id())
                putExtra("schedule_date", list[position].getSchedule_date())
                putExtra("date", date)
            }
            startAct(intent)
        }

        clPerson.clickWithTrigger {
            val intent = Intent(context, BsPersonDateActivity::class.java)
            // Request code 1 makes onActivityResult reload the home data when this screen returns
            // RESULT_OK.
            startAct(intent, 1)
        }
        tvTimetable.clickWithTrigger {
            startAct(BsTimeTableActivity::class.java)
        }
        ivSetting.clickWithTrigger {//设置
            startAct(BsSettingActivity::class.java)
        }
        ivMessage.clickWithTrigger {
            startAct(BsCourseApplyActivity::class.java)
        }
        tvRank.clickWithTrigger {
            startAct(CoachRankActivity::class.java)
        }
        srl.setOnRefreshListener {
            // Pulling to refresh stops the spinner and reloads the home data.
            srl.isRefreshing = false//刷新
            presenter.index()
        }
        setListListener()
    }

    /**
     * 功能入口
     */
    private fun setListListener() {
        tvAddCustomer.clickWithTrigger {
            val intent = Intent(context, BsReserveCustomersActivity::class.java)
            // Uses request code 1 for the same reload on RESULT_OK.
            startAct(intent, 1)
        }
        tvVipManager.clickWithTrigger {
            startAct(BsVipManagerActivity::class.java)
        }
        tvPotentialManager.clickWithTrigger {
            startAct(BsPotentialManagerActivity::class.java)
        }
        tvCheckTime.clickWithTrigger {
            startAct(BsCheckTimeActivity::class.java)
        }
        tvOnLineStudy.clickWithTrigger {
            startAct(BsOnLineStudyActivity::class.java)
        }
        tvWorkPlan.clickWithTrigger {
            startAct(BsMinePlanActivity::class.java)
        }
        tvMineDeal.clickWithTrigger {
            startAct(BsMineDealActivity::class.java)
        }
        tvOrganizationalStructure.clickWithTrigger {//组织结构
            startAct(BsOrganizationalStructureActivity::class.java)
        }
        tvHealthConsultant.clickWithTrigger {
            startAct(BsHealthConsultantActivity::class.java)
        }
        tvContractManager.clickWithTrigger {//合同管理
            startAct(BsContractManagerActivity::class.java)
        }
        tvAbout.clickWithTrigger { //关于我们
            startAct(BsAboutActivity::class.java)
        }
        tvClear.clickWithTrigger {  //清除模式
            startAct(ClearManagerActivity::class.java)
        }
    }

    /**
     * 加载周工作
     */
    @SuppressLint("SetTextI18n")
    private fun loadWeekData() {
        val nowTime = DateTime.now()
        val month = nowTime.toString("MM")
        // This drops a leading zero from the month: "03" shows as "3月", while "11" stays "11月".
        if (month.substring(0, 1) == "0") {
            tvMonth.text = "${month.substring(1, 2)}月"
        } else {
            tvMonth.text = "${month}月"
        }
        // Calling this again resets the selection to today.
        date = nowTime.toString(Constant.FORMAT)
        listWeek.clear()
        // Builds today through today+6. `week` is Joda's ISO day number as text, from "1" for
        // Monday to "7" for Sunday.
        for (index in 0 until 7) {
            PlanWeekBean().apply {
                val time = nowTime.plusDays(index)
                week = time.dayOfWeek.toString()
                day = time.toString("dd")
                ymd = time.toString(Constant.FORMAT)//把日期转为String
                listWeek.add(this)
            }
        }
        // Selects the first entry so the highlighted day matches `date`.
        listWeek[0].setSelect(true)
        planWeekAdapter = PlanWeekAdapter(context, listWeek)
        gridWeek.adapter = planWeekAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun getHomeData(data: BsHomeDateBean?) {
        // After the first successful load, later request errors no longer replace the screen with
        // ErrorCallback.
        isFirst = false
        loadService.showSuccess()
        data?.apply {
            staff_info?.apply {
                // Appends the avatar path to Constant.IMAGE_URL and turns backslashes into forward
                // slashes, so "img\a.png" becomes "img/a.png".
                ivHead.loadCircle((Constant.IMAGE_URL + avatar).replace("\\", "/", false))
                tvName.text = real_name
                tvIdentity.text = name
            }
            user_num?.apply {
                tvPotential.text = "${sneak_num}"
                tvFormal.text = "${membership_num}"
            }
            plan?.apply {
                tvPotentialTarget.text = "${sneak_target}"
                tvPotentialNum.text = "${sneak_finish}"
                tvFormalTarget.text = "${membership_target}"
                tvFormalNum.text = "${membership_finish}"
                // The zero check avoids dividing by zero. Integer division truncates: 7 finished
                // out of a target of 30 gives 700/30 = 23%. A finish count above the target shows
                // more than 100%.
                if (sneak_target != 0) {
                    tvPotentialPercent.text = "${sneak_finish * 100 / sneak_target}%"
                    circlePotentialBar.setPercentData(
                        (sneak_finish * 100 / sneak_target).toFloat(),
                        TimeInterpolator { it -> it })//百分比
                } else {
                    tvPotentialPercent.text = "0%"
                    circlePotentialBar.setPercentData(
                        0f,
                        TimeInterpolator { it -> it })//百分比
                }
                if (membership_target != 0) {
                    tvFormalPercent.text = "${membership_finish * 100 / membership_target}%"
                    circleFormalBar.setPercentData(
                        (membership_finish * 100 / membership_target).toFloat(),
                        TimeInterpolator { it -> it })//百分比
                } else {
                    tvFormalPercent.text = "0%"
                    circleFormalBar.setPercentData(
                        0f,
                        TimeInterpolator { it -> it })//百分比
                }
            }
            // When ranking is empty, tvRank keeps whatever text it already had.
            if (ranking != "") {
                tvRank.text = "教练排行: $ranking 名"
            }
            // INVISIBLE hides the badge but keeps its space. Counts above 99 are written back into
            // the bean as 99, so 150 shows "99".
            tvMsgCount.visibility = if (course_num == 0) View.INVISIBLE else View.VISIBLE
            if (course_num > 99) course_num = 99
            tvMsgCount.text = "$course_num"
        }
    }

    override fun getTimeTable(list: MutableList<TimeTableBean>?) {//我的课时表
        // The whole list is replaced with the new data; a null list is passed straight to the
        // adapter.
        adapter.setNewData(list)
    }

    override fun getUserData(data: BsUserInfoBean?) {

    }

    override fun getVerSion(code: Int, message: String?, version: String?) {
        if (code == 200) {
            // Only a 200 response is compared. `version` must be a non-null integer string here,
            // and the dialog appears only when it is greater than getVersionCode().
            val isUpdate = getVersionCode() < version!!.toInt()
            if (isUpdate) {
                // The dialog cannot be closed by touching outside it or by pressing back. With
                // autoDismiss off, it stays open after the confirm button runs toUpdate().
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .autoDismiss(false)
                    .dismissOnBackPressed(false)
                    .hasShadowBg(true)
                    .asConfirm("提示", "有新版本更新", "", "立即下载",
                        { toUpdate() }, {}, true)
                    .show()
            }
        }
    }

    override fun requestException(ex: ApiException?) {
        super.requestException(ex)
        // The error layout covers the screen only before the first successful load; after that,
        // only the base class handling runs.
        if (isFirst) loadService.showCallback(ErrorCallback::class.java)
    }

    /**
     * B方拓展的接口回调刷新界面数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 comes from clPerson and tvAddCustomer. A successful return from either
        // reloads the header data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) presenter.index()
    }

    /**
     * 权限的设置
     */
    private fun permissionUI() {
        // Roles other than 2, 6, 7 and 9 keep the layout's default visibility.
        val role = RoleUtil.getInstance().getId()
        when (role) {
            // Roles 2 and 7 share this branch, showing the contract and health sections.
            2 -> {
                llContractManager.visibility = View.VISIBLE
                llHealthConsultant.visibility = View.VISIBLE
            }
            // Only role 6 shows the message icon, the rank entry and the timetable card. It is
            // also the only role that loads its schedule at start.
            6 -> {
                llContractManager.visibility = View.GONE
                llHealthConsultant.visibility = View.GONE
                ivMessage.visibility = View.VISIBLE
                tvRank.visibility = View.VISIBLE
                cardTable.visibility = View.VISIBLE
                // Uses the `date` that loadWeekData has just set to today.
                presenter.myCourseSchedule(date, page)//加载我的课时表
            }
            7 -> {
                llContractManager.visibility = View.VISIBLE
                llHealthConsultant.visibility = View.VISIBLE
            }
            9 -> {
                // Role 9 shows only the clear entry and hides the menu and the header card.
                llClear.visibility = View.VISIBLE
                llMenu.visibility = View.GONE
                cardView.visibility = View.GONE
            }
        }
    }
}
