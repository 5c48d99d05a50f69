/*
 * Shows a list of achievement entries. initView sets up the list with a divider and an adapter,
 * then asks the presenter for data. The presenter delivers the data back through getList, which
 * replaces the adapter's rows.
 */
package com.telnebex.motorsport.custom_ui.mine.achievement

import androidx.core.content.ContextCompat
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.AchievementBean
import com.telnebex.motorsport.custom_presenter.mine.AchievementCollection

class AchievementActivity : BaseMvpActivity<AchievementCollection.View, AchievementCollection.Presenter>(), AchievementCollection.View {

    private lateinit var adapter: AchievementAdapter

    override fun initPresenter() = AchievementCollection.Presenter()

    override fun getContentViewId() = R.layout.activity_achievement

    override fun initData() {
    }

    override fun initView() {
        // The divider's height and side insets are given in dp and turned into pixels for the
        // current screen.
        easyRecyclerView.addItemDecoration(DividerDecoration(ContextCompat.getColor(context, R.color.list_line), DisplayUtil.dip2px(context, 1F), DisplayUtil.dip2px(context, 15F), DisplayUtil.dip2px(context, 15F)))
        adapter = AchievementAdapter(R.layout.item_achievement)
        easyRecyclerView.adapter = adapter
        // Requested only after the adapter is assigned, because getList writes to the lateinit
        // adapter.
        presenter.ranking()
    }

    override fun initListener() {
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    override fun getList(data: MutableList<AchievementBean>?) {
        adapter.setNewData(data)
    }
}
