/*
 * Shows one user's entry records in a list, filtered by a start and an end date picked from a time
 * picker. The user id comes from the launching intent, and the presenter is asked for records once
 * when the view is set up and again on each search click. Each date label click sets index and
 * opens the picker; its callback writes the formatted date to that label and to start_data or
 * end_data. The presenter hands results back through getRecordList, which fills the adapter.
 */
package com.telnebex.motorsport.business_ui.home.vip_manager

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.coorchice.library.SuperTextView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.EntryRecordBean
import com.telnebex.motorsport.business_presenter.BsExerciseDateCollection
import com.telnebex.motorsport.business_ui.home.vip_manager.adapter.BsVipExerciseDateAdapter
import com.telnebex.motorsport.util.ext.click
import java.text.SimpleDateFormat

class BsVipExerciseDateActivity : BaseMvpActivity<BsExerciseDateCollection.View, BsExerciseDateCollection.Presenter>(),
    BsExerciseDateCollection.View {
    override fun initPresenter(): BsExerciseDateCollection.Presenter = BsExerciseDateCollection.Presenter()

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_vip_exercise_date
    }

    /**
     * Stays 0 when the intent has no "user_id" extra.
     */
    private var user_id = 0
    override fun initData() {
        user_id = intent.getIntExtra("user_id", 0)
    }

    private lateinit var bsVipExerciseDateAdapter: BsVipExerciseDateAdapter
    override fun initView() {
        bsVipExerciseDateAdapter = BsVipExerciseDateAdapter(R.layout.item_bs_vip_exer_data)
        easyRecyclerView.adapter = bsVipExerciseDateAdapter
        // Runs before any date is picked, so both date bounds are still empty strings on this
        // first request.
        presenter.entryRecord(user_id, start_data, end_data, page)
    }

    /**
     * 0 targets the start date and 1 the end date; the picker callback reads it when a date is
     * confirmed, not when the picker opens.
     */
    private var index = 0
    override fun initListener() {
        findViewById<SuperTextView>(R.id.tvStartTime).click {
            index = 0
            showTime()
        }

        findViewById<SuperTextView>(R.id.tvEndTime).click {
            index = 1
            showTime()
        }

        findViewById<ImageView>(R.id.ivSearch).click {
            presenter.entryRecord(user_id, start_data, end_data, page)
        }
    }

    /**
     * Replaces the whole list on every result rather than appending, so each search shows only its
     * own records.
     */
    override fun getRecordList(data: List<EntryRecordBean>?) {
        bsVipExerciseDateAdapter.setNewData(data)
    }

    private var time: TimePickerView? = null

    /**
     * Both stay empty until picked; a search with only one date chosen sends the other bound as an
     * empty string.
     */
    private var start_data = ""
    private var end_data = ""

    @SuppressLint("SimpleDateFormat")
    private fun showTime() {
        // A new picker is built on every label click and replaces the previous one in time.
        time = TimePickerBuilder(context, OnTimeSelectListener { data, _ ->
            // 选中事件回调
            if (index == 0) {
                // The same formatted string goes to the label and to the field, so the shown date
                // always matches what the search sends.
                val s = SimpleDateFormat(Constant.FORMAT).format(data)
                findViewById<SuperTextView>(R.id.tvStartTime).text = s
                start_data = s
            } else {
                val s = SimpleDateFormat(Constant.FORMAT).format(data)
                findViewById<SuperTextView>(R.id.tvEndTime).text = s
                end_data = s
            }

        }).setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText(if (index == 0) "请选择锻炼开始时间" else "请选择锻炼结束时间")
            .setSubCalSize(15)
            .setTitleSize(18)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setCancelColor(ContextCompat.getColor(context, R.color.font_black))
            .isDialog(false)
            .build()
        time?.show()
    }
}
