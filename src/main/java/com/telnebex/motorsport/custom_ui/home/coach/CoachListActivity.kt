/*
 * Shows the coaches of one store in a list: the store id from the launching intent is passed to
 * the presenter's staffList request, and the result comes back through getList, which replaces the
 * adapter's contents. Tapping a row opens CoachDetailActivity with that row's id and the same
 * store id.
 */
package com.telnebex.motorsport.custom_ui.home.coach

import android.content.Intent

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.CoachListBean
import com.telnebex.motorsport.custom_presenter.home.CoachCollection
import com.telnebex.motorsport.custom_ui.home.coach.adapter.CoachListAdapter

class CoachListActivity : BaseMvpActivity<CoachCollection.View, CoachCollection.Presenter>(),
    CoachCollection.View {
    override fun initPresenter(): CoachCollection.Presenter = CoachCollection.Presenter()
    override fun getContentViewId(): Int = R.layout.activity_coach_list
    var store_id: Int = 0
    override fun initData() {
        // Falls back to 0 when the launching intent carries no store_id extra.
        store_id = intent.getIntExtra("store_id", 0)
    }

    /**
     * Assigned in initView, so initListener and getList depend on initView having run first.
     */
    lateinit var coachListAdapter: CoachListAdapter
    override fun initView() {
        coachListAdapter = CoachListAdapter(context)
        easyRecyclerView.adapter = coachListAdapter
        presenter.staffList(store_id)
    }

    override fun initListener() {
        coachListAdapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val bean = coachListAdapter.allData[position] as CoachListBean
                val intent = Intent(context, CoachDetailActivity::class.java)
                intent.putExtra("id", bean.id)
                intent.putExtra("store_id", store_id)
                startAct(intent)
            }
        })
    }

    override fun getList(bean: MutableList<CoachListBean>?) {
        // Clearing before addAll makes each result replace the list rather than append to it.
        coachListAdapter.clear()
        coachListAdapter.addAll(bean)
    }
}
