/*
 * Shows a week calendar with a month label, and below it the list of deals for one selected day.
 * initView and the date-click listener do the same three things: set the month label, store the
 * chosen day's start in timeStemp, and ask the presenter for that day's deals as a "yyyy-MM-dd"
 * string. The presenter replies through getDealListData, which swaps the adapter's whole data set.
 */
package com.telnebex.motorsport.business_ui.home.deal

import androidx.core.content.ContextCompat

import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.MineDealBean
import com.telnebex.motorsport.business_presenter.MineDealCollection
import com.telnebex.motorsport.business_ui.home.deal.adapter.BsMineDealAdapter
import com.telnebex.motorsport.view.calendar.listener.OnDateClickListener

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_bs_mine_deal.*

import org.joda.time.DateTime

class BsMineDealActivity : BaseMvpActivity<MineDealCollection.View, MineDealCollection.Presenter>(), MineDealCollection.View {

    private lateinit var mineDealAdapter: BsMineDealAdapter

    override fun initPresenter(): MineDealCollection.Presenter {
        return MineDealCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_mine_deal
    }

    override fun initView() {
        val nowDate = DateTime.now()
        tvWeek.text = nowDate.toString("yyyy-MM")
        weekView.setStartDate(DateTime())
        // Formatting to "yyyy-MM-dd" and parsing it back drops the time of day. For example, 14:30
        // on a given day becomes that day's 00:00 in the default time zone, in milliseconds.
        val date = SimpleDateFormat("yyyy-MM-dd").parse(nowDate.toString("yyyy-MM-dd"))
        timeStemp = date.time
        presenter.dealList(nowDate.toString("yyyy-MM-dd"))

        // The divider is 1dp tall and inset 15dp on the left and right.
        easyRecyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context, R.color.list_line), DisplayUtil.dip2px(context, 1f),
                DisplayUtil.dip2px(context, 15f), DisplayUtil.dip2px(context, 15f)
            )
        )
        mineDealAdapter= BsMineDealAdapter(R.layout.item_bs_mine_deal)
        easyRecyclerView.setAdapter(mineDealAdapter)
    }

    /**
     * Start-of-day milliseconds for the selected date, updated on every date change.
     */
    var timeStemp:Long=0

    override fun initListener() {
        weekView.setOnDateClickListener(object : OnDateClickListener {
            override fun onDateClick(time: DateTime) {
                // The label shows only year and month, so clicking another day in the same month
                // leaves it unchanged.
                tvWeek.text = time.toString("yyyy-MM")
                val date = SimpleDateFormat("yyyy-MM-dd").parse(time.toString("yyyy-MM-dd"))
                timeStemp=date.time
                presenter.dealList(time.toString("yyyy-MM-dd"))
            }
        })
    }

    /**
     *  获取交易数据
     * */
    override fun getDealListData(data: MutableList<MineDealBean>?) {
       isFirst=false
       // Each reply replaces the list instead of appending, so only the selected day's deals are
       // shown.
       mineDealAdapter.setNewData(data)
    }

    /**
     *  显示loading 动画
     * */
    override fun showLoading() {
        // Only calls the base class's loading display.
        super.showLoading()
    }

    override fun initData() {
    }
}
