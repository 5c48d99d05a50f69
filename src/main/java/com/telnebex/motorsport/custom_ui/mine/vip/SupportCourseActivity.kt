/*
 * Shows a supported-course list and lets the user pick a start and an end time. Both time fields
 * call showTime. It builds a picker whose listener writes the chosen date back into the TextView
 * that was tapped, so each field keeps its own value.
 */
package com.telnebex.motorsport.custom_ui.mine.vip

import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.telnebex.base.ui.BaseActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_ui.mine.vip.adapter.SupportCourseAdapter
import com.telnebex.motorsport.util.ext.click
import kotlinx.android.synthetic.main.activity_support_course.*

class SupportCourseActivity : BaseActivity() {
    lateinit var supportCourseAdapter: SupportCourseAdapter
    private var time: TimePickerView? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_support_course
    }

    override fun initData() {
    }

    override fun initView() {

        // Rows are separated by a 1dp line in the list_line colour, inset 15dp at both ends.
        easyRecyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context, R.color.list_line),
                DisplayUtil.dip2px(context, 1F),
                DisplayUtil.dip2px(context, 15F),
                DisplayUtil.dip2px(context, 15F)
            )
        )
        supportCourseAdapter = SupportCourseAdapter(R.layout.item_support_course)
        easyRecyclerView.adapter = supportCourseAdapter
        // Three empty strings are added, so the adapter shows three rows without any data being
        // loaded.
        supportCourseAdapter.addData("")
        supportCourseAdapter.addData("")
        supportCourseAdapter.addData("")

    }

    override fun initListener() {
        tvStartTime.click {
            showTime(tvStartTime)
        }
        tvEndTime.click {
            showTime(tvEndTime)
        }

    }

    /**
     * 选择时间
     */
    private fun showTime(tv: TextView) {
        // A new picker is built on each tap and replaces the previous one in time, because its
        // listener is bound to the TextView passed in.
        time = TimePickerBuilder(context, SupportCourseTimeSelectListener(tv))
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("请选择日期")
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
