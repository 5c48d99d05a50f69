/*
 * Shows a list of grade entries handed over by the launching Intent. initData reads "type"
 * (default 1) and the serialized "list". initView uses them to title the bar and fill the adapter,
 * with dividers between rows.
 */
package com.telnebex.motorsport.custom_ui.mine.data

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.telnebex.base.ui.BaseActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.SportGradeBean
import com.telnebex.motorsport.custom_ui.mine.data.adapter.SportGradeAadapter

import kotlinx.android.synthetic.main.activity_sport_grade.*

class SportGradeActivity : BaseActivity() {
    override fun getContentViewId(): Int = R.layout.activity_sport_grade
    var type = 0
    var sportGradeList = mutableListOf<SportGradeBean>()
    lateinit var gradeAdapter: SportGradeAadapter

    override fun initListener() {
    }

    override fun initData() {
        type = intent.getIntExtra("type", 1)
        // The caller must put a serializable list of SportGradeBean under "list", or this cast
        // fails.
        sportGradeList = intent.getSerializableExtra("list") as MutableList<SportGradeBean>
    }

    override fun initView() {
        titleBar.setTitleText(getTitle(type))
        // The dividers are 1 dp thick in the list_line colour, inset 15 dp on the left and right.
        recyclerView.addItemDecoration(DividerDecoration(ContextCompat.getColor(context, R.color.list_line), DisplayUtil.dip2px(context, 1f), DisplayUtil.dip2px(context, 15f), DisplayUtil.dip2px(context, 15f)))
        recyclerView.layoutManager = LinearLayoutManager(context)
        gradeAdapter = SportGradeAadapter(R.layout.item_sport_grade)
        recyclerView.adapter = gradeAdapter
        gradeAdapter.setNewData(sportGradeList)
    }

    // Maps 1 to 4 to the fitness, running, cycling and yoga titles; every other value, including
    // 0, gets the walking title.
    private fun getTitle(type: Int): String {
        return when (type) {
            1 -> "健身等级"
            2 -> "跑步等级"
            3 -> "骑行等级"
            4 -> "瑜伽等级"
            else -> "行走等级"
        }
    }
}
