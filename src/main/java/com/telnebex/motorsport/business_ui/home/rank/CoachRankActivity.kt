/*
 * Shows a ranked list of coaches plus a header card with the current staff member's own rank.
 * initView builds the list and its adapter, then asks the presenter to load the ranking. The
 * presenter returns the result through getData, which fills the list and the header. Since the
 * adapter is lateinit, initView must run before getData.
 */
package com.telnebex.motorsport.business_ui.home.rank

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.CoachRankBean
import com.telnebex.motorsport.business_presenter.CoachRankCollection
import com.telnebex.motorsport.util.ext.loadCircle

/**
 * 教练排名
 */
class CoachRankActivity : BaseMvpActivity<CoachRankCollection.View, CoachRankCollection.Presenter>(),
    CoachRankCollection.View {

    lateinit var adapter: CoachRankAdapter

    override fun initPresenter(): CoachRankCollection.Presenter {
        return CoachRankCollection.Presenter()
    }

    override fun getData(data: CoachRankBean?) {
        adapter.setNewData(data?.items)
        // The header is filled and made visible only when at least one item came back; for
        // staff_order 3 the rank label reads 3名.
        if (data!!.items!!.size > 0) {
            findViewById<TextView>(R.id.tvRank).text = "${data?.staff_info?.staff_order}名"
            findViewById<ImageView>(R.id.ivHead).loadCircle(data?.staff_info!!.staff_avatar!!)
            findViewById<TextView>(R.id.tvName).text = data?.staff_info?.staff_name
            findViewById<ConstraintLayout>(R.id.clRank).visibility = View.VISIBLE
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_coach_rank

    override fun initView() {
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Draws a 1dp divider in the list_line colour, inset 15dp on the left and right, with each
        // size converted from dp to pixels.
        easyRecyclerView.addItemDecoration(DividerDecoration(ContextCompat.getColor(context, R.color.list_line),
            DisplayUtil.dip2px(context, 1f), DisplayUtil.dip2px(context, 15f), DisplayUtil.dip2px(context, 15f)))
        adapter = CoachRankAdapter(R.layout.item_achievement)
        easyRecyclerView.adapter = adapter
        presenter.staff_order()
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
