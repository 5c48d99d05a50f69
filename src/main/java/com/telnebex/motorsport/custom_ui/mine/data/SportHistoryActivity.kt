/*
 * Shows a user's sport history: summary totals, a paged list of durations and, in some cases, a
 * row that opens the grade screen. Three controls set the query state. The tab layout sets
 * timeIndex and the date range, the horizontal time strip sets the date range, and the title popup
 * sets checkIndex. Each change resets page to 1 and calls presenter.motionHistory with checkIndex,
 * start_date, end_date and page. The presenter answers through getHistoryDate and getMyGrade.
 * historyTimeAdapter is created by initHistoryTime inside initView, so initListener needs initView
 * to have run first.
 */
package com.telnebex.motorsport.custom_ui.mine.data

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.loper7.layout.TitleBar
import com.lxj.xpopup.XPopup
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.SportHistoryTimeBean
import com.telnebex.motorsport.bean.mine.SportGradeBean
import com.telnebex.motorsport.bean.mine.SportHistoryBean
import com.telnebex.motorsport.bean.mine.SportHistoryDataBean
import com.telnebex.motorsport.custom_presenter.mine.SportDataCollection.dPresenter
import com.telnebex.motorsport.custom_presenter.mine.SportDataCollection.dView
import com.telnebex.motorsport.custom_ui.mine.data.adapter.SportHistoryAdapter
import com.telnebex.motorsport.custom_ui.mine.data.adapter.SportHistoryTimeAdapter
import com.telnebex.motorsport.util.DrawableUtil
import com.telnebex.motorsport.util.ext.clickWithTrigger

import kotlinx.android.synthetic.main.activity_sport_history.*

import java.io.Serializable

class SportHistoryActivity : BaseMvpActivity<dView, dPresenter>(), dView {

    override fun initPresenter(): dPresenter = dPresenter()

    /**
     * Matches the tab position: 0 day, 1 week, 2 month, 3 total. The default of 3 matches the tab
     * that initTabData selects.
     */
    var timeIndex = 3  //获取当前是为日还是月等,默认为总

    /**
     * Index into the popup list: 0 all sports, 1 fitness, 2 running, 3 cycling, 4 yoga, 5 walking.
     */
    var checkIndex = 0 //获取当前是为什么类型的,默认为全部

    /**
     * Left empty while the total tab is active, because loadTimeData clears both dates for it.
     */
    var start_date = "" //开始时间

    var end_date = "" //结束时间

    private lateinit var sportHistoryAdapter: SportHistoryAdapter

    private lateinit var historyTimeAdapter: SportHistoryTimeAdapter

    /**
     * Last grade list from getMyGrade, passed to SportGradeActivity as the "list" extra.
     */
    var sportGradeList: List<SportGradeBean> = ArrayList()

    override fun getContentViewId(): Int {
        return R.layout.activity_sport_history
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The padding and the down arrow mark the title as the control that opens the sport type
        // popup.
        titleBar.titleView.compoundDrawablePadding = DisplayUtil.dip2px(context, 8f)
        DrawableUtil.setRightDrawable(
            titleBar.titleView,
            ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray)
        )
        initTabData()
        initHistoryTime()
        rvHistory.layoutManager = LinearLayoutManager(context)
        rvHistory.isNestedScrollingEnabled = false
        sportHistoryAdapter = SportHistoryAdapter(context)
        rvHistory.adapter = sportHistoryAdapter

        // First request uses the defaults: all sports (0) with empty dates.
        page = 1
        presenter.motionHistory(checkIndex, start_date, end_date, page)
    }

    override fun initListener() {
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                timeIndex = position
                loadTimeData()
                // The grade row appears only on the total tab with a specific sport. For example,
                // tab 3 with checkIndex 2 shows it and calls mineGrade(2), while tab 1 with
                // checkIndex 2 hides it.
                llSportGrade.visibility =
                    if (timeIndex == 3 && checkIndex != 0) View.VISIBLE else View.GONE
                if (timeIndex == 3 && checkIndex != 0) {
                    presenter.mineGrade(checkIndex)
                }
                // Resetting to 1 makes getHistoryDate clear the list and refresh the totals
                // instead of appending.
                page = 1
                presenter.motionHistory(checkIndex, start_date, end_date, page)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        //时间点击
        historyTimeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                @Suppress("UNCHECKED_CAST")
                val list = adapter.data as MutableList<SportHistoryTimeBean>
                // The tapped bucket's dates replace the range that loadTimeData derived for the
                // tab.
                start_date = (list[position] as SportHistoryTimeBean).start_date
                end_date = (list[position] as SportHistoryTimeBean).end_date
                page = 1
                presenter.motionHistory(checkIndex, start_date, end_date, page)
                // Marks only the tapped item as selected, then rebinds the list so the highlight
                // moves.
                for ((index, any) in list.withIndex()) {
                    (any as SportHistoryTimeBean).select = index == position
                }
                historyTimeAdapter.setNewData(list)
            }
        })

        titleBar.titleView.isFocusable = false
        titleBar.titleView.isFocusableInTouchMode = false
        titleBar.setOnTitleListener(object : TitleBar.OnTitleListener {
            override fun onTitleClick() {
                openSportType()
            }
        })


        llSportGrade.clickWithTrigger {
            val intent = Intent(context, SportGradeActivity::class.java)
            intent.putExtra("list", sportGradeList as Serializable)
            intent.putExtra("type",checkIndex)
            startAct(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getHistoryDate(data: SportHistoryDataBean?) {
        // Only the first page clears the list and rewrites the summary; later pages just append
        // durations.
        if (page == 1) {
            sportHistoryAdapter.clear()
            if (data != null) {
                // Types 0 (all), 3 (cycling) and 5 (walking) show total days and hide speed. Types
                // 1, 2 and 4 show motion time plus speed. For example, checkIndex 2 shows
                // motion_time and a value such as "12.5km/h".
                if (checkIndex != 0 && checkIndex != 3 && checkIndex != 5) {
                    tvSportTime.text = data.all_motion.motion_time.toString()
                    tvSportTimeLabel.text = "累计用时"
                    llSportSpeed.visibility = View.VISIBLE
                    tvSportSpeed.text = data.all_motion.speed.toString() + "km/h"
                } else {
                    tvSportTime.text = data.all_motion.total_days.toString()
                    tvSportTimeLabel.text = "累计(天)"
                    llSportSpeed.visibility = View.GONE
                }
                // tvSportValue gets motion_time in both branches.
                tvSportValue.text = data.all_motion.motion_time.toString()
                tvSportCount.text = data.all_motion.num.toString()
                tvSportDeplete.text = data.all_motion.consume_calorie.toString()
            }
        }
        // Loading stops only when rows are already shown and the response brings no
        // durations.
        if (sportHistoryAdapter.allData.size > 0 && (data?.durations?.size ?: 0) <= 0) {
            sportHistoryAdapter.showNoMore()
        } else {
            // Otherwise the page number advances, and the more-listener is registered again to
            // request that next page with the current filters.
            easyRecyclerView.showRecycler()
            page++
            sportHistoryAdapter.setOnMoreShowListener(object :
                EasyRecyclerAdapter.OnMoreShowListener {
                override fun onMoreShow() {
                    presenter.motionHistory(checkIndex, start_date, end_date, page)
                }
            })
        }
        // Runs after either branch, so the current response's durations are added even when
        // showNoMore was called.
        sportHistoryAdapter.addAll(data?.durations)
    }

    @SuppressLint("SetTextI18n")
    override fun getMyGrade(data: List<SportGradeBean>?) {
        if (data != null) {
            // Every entry with is_reach == 0 overwrites the label, so the last such entry's
            // grand_name is the one shown.
            for ((index, info) in data.withIndex()) {
                if (info.is_reach == 0) {
                    tvGradeName.text = info.grand_name
                }
            }
        }
        // A null response is stored as an empty list, so the extra sent to SportGradeActivity is
        // never null.
        sportGradeList = data ?: ArrayList()
    }

    override fun initData() {

    }

    private fun initTabData() {
        val mTabEntities = ArrayList<CustomTabEntity>()
        mTabEntities.add(SportHistoryBean().apply {
            title = "日"
        })
        mTabEntities.add(SportHistoryBean().apply {
            title = "周"
        })
        mTabEntities.add(SportHistoryBean().apply {
            title = "月"
        })
        mTabEntities.add(SportHistoryBean().apply {
            title = "总"
        })

        tabLayout.setTabData(mTabEntities)
        tabLayout.currentTab = 3
    }

    private fun openSportType() {
        // checkIndex marks the current item as checked. The picked position becomes the new
        // checkIndex, and the title shows the picked text.
        XPopup.Builder(activity)
            .asCenterList(
                "请运动类型", arrayOf("所有运动", "健身", "跑步", "骑行", "瑜伽", "行走"), null,
                checkIndex
            ) { position, text ->
                titleBar.setTitleText(text)
                checkIndex = position
                llSportGrade.visibility =
                    if (tabLayout.currentTab == 3 && checkIndex != 0) View.VISIBLE else View.GONE
                if (timeIndex == 3 && checkIndex != 0) {
                    presenter.mineGrade(checkIndex)
                }
                page = 1
                // Keeps the current date range, so changing the sport type does not reset the time
                // filter.
                presenter.motionHistory(checkIndex, start_date, end_date, page)
            }.show()
    }


    /**
     * @function 初始化运动时间点
     */
    private fun initHistoryTime() {
        rvTime.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter receives rvTime along with the item layout.
        historyTimeAdapter = SportHistoryTimeAdapter(R.layout.item_sport_history_time, rvTime)
        rvTime.adapter = historyTimeAdapter
    }

    /**
     * @function 加载列表数据
     */
    private fun loadTimeData() {
        line1.visibility = View.VISIBLE
        rvTime.visibility = View.VISIBLE
        // The day, week and month loaders return a string that is split on commas. The first piece
        // becomes start_date and any later piece becomes end_date. For example, "a,b" gives start
        // a and end b. If there is only one piece, end_date keeps its previous value.
        val time = when (timeIndex) {
            0 -> historyTimeAdapter.loadDay()
            1 -> historyTimeAdapter.loadWeek()
            2 -> historyTimeAdapter.loadMonth()
            else -> {
                // The total tab hides the time strip and sends empty dates. Returning "" skips the
                // split below.
                line1.visibility = View.GONE
                rvTime.visibility = View.GONE
                start_date = ""
                end_date = ""
                ""
            }
        }
        if (time != "") {
            val split = time.split(",")
            for ((index, any) in split.withIndex()) {
                if (index == 0) {
                    start_date = any
                } else {
                    end_date = any
                }
            }
        }
    }
}
