/*
 * Lists the cleaning tasks for one day, chosen on a week calendar, with the month shown above it.
 * The selected day is kept in `date` as `Constant.FORMAT` text and passed to `cleaningList`, and
 * the presenter sends the rows back through `getList`. Tapping a task opens
 * `SubmitClearFinishActivity` with its `cle_id` under request code 1. When that screen returns
 * `RESULT_OK`, the same day is loaded again.
 */
package com.telnebex.motorsport.business_ui.home.clear

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.ClearManagerBean
import com.telnebex.motorsport.business_presenter.ClearManagerCollection
import com.telnebex.motorsport.business_ui.home.clear.adapter.ClearManagerAdapter
import com.telnebex.motorsport.view.calendar.WeekCalendar
import com.telnebex.motorsport.view.calendar.listener.OnDateClickListener

import org.joda.time.DateTime

class ClearManagerActivity : BaseMvpActivity<ClearManagerCollection.View, ClearManagerCollection.Presenter>(), ClearManagerCollection.View {
    override fun getContentViewId(): Int {
        return R.layout.activity_clear_manager
    }

    /**
     * Holds the last day requested, so `onActivityResult` can reload that day and not today.
     */
    private var date = ""
    override fun initData() {

    }

    private lateinit var adapter: ClearManagerAdapter

    override fun initPresenter(): ClearManagerCollection.Presenter {
        return ClearManagerCollection.Presenter()
    }

    override fun initView() {
        val time = DateTime.now()
        // The header shows only year and month; the calendar row picks the day.
        findViewById<TextView>(R.id.tvWeek).setText(time.toString("yyyy-MM"))
        findViewById<WeekCalendar>(R.id.weekView).setStartDate(DateTime())

        date = time.toString(Constant.FORMAT)

        // Dividers are 1dp high with no inset at either end.
        easyRecyclerView.addItemDecoration(DividerDecoration(ContextCompat.getColor(context, R.color.list_line), DisplayUtil.dip2px(context, 1f),
                DisplayUtil.dip2px(context, 0f), DisplayUtil.dip2px(context, 0f)))
        adapter = ClearManagerAdapter(R.layout.item_bs_clear_manager)
        easyRecyclerView.adapter = adapter

        presenter.cleaningList(date)
    }

    override fun initListener() {
        findViewById<WeekCalendar>(R.id.weekView).setOnDateClickListener(object : OnDateClickListener {
            override fun onDateClick(time: DateTime) {
                findViewById<TextView>(R.id.tvWeek).setText(time.toString("yyyy-MM"))
                date = time.toString(Constant.FORMAT)
                presenter.cleaningList(date)
            }
        })

        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                // The listener's data list is untyped, so each item is cast back to
                // `ClearManagerBean` to read its `cle_id`.
                val list = adapter.getData()
                val intent = Intent(context, SubmitClearFinishActivity::class.java)
                intent.putExtra("cle_id", (list[i] as ClearManagerBean).cle_id)
                // Request code 1 must match the check in `onActivityResult`, or a finished task
                // won't trigger a reload.
                startAct(intent, 1)
            }
        })
    }

    override fun getList(data: MutableList<ClearManagerBean>?) {
        // Replaces the whole list, since each day is loaded in one call without paging.
        adapter.setNewData(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            presenter.cleaningList(date)
        }
    }
}
