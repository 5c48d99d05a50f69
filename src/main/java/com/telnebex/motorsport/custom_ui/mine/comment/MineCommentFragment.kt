package com.telnebex.motorsport.custom_ui.mine.comment

import android.os.Bundle

import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.MineCommentBean
import com.telnebex.motorsport.custom_presenter.mine.MineCommentCollection
import com.telnebex.motorsport.custom_ui.mine.comment.adapter.MineCommentAdapter

class MineCommentFragment(var type: Int = 0) : BaseMvpFragment<MineCommentCollection.View, MineCommentCollection.Presenter>(), MineCommentCollection.View {

    // The arguments keep what the constructor was given, so a fragment that the system rebuilds
    // through the no-argument constructor gets it back in initData.
    init {
        arguments = Bundle().apply { putInt("type", type) }
    }

    lateinit var adapter: MineCommentAdapter

    override fun initPresenter() = MineCommentCollection.Presenter()

    override fun initView() {
        adapter = MineCommentAdapter(context)
        easyRecyclerView.setAdapter(adapter)
        refreshData()
    }

    private fun refreshData() {
        // Resetting to page 1 makes getList clear the old rows before adding the new ones.
        page = 1
        presenter.userComments(type, page)
    }

    override fun initData() {
        type = requireArguments().getInt("type")
    }

    override fun initListener() {
        easyRecyclerView.setRefreshListener {
            refreshData()
        }
    }

    override fun getLayout() = R.layout.easy_recyclerview

    override fun getList(data: MutableList<MineCommentBean>?) {
        isFirst = false
        // Page 1 first clears the list. Then the counter advances and load-more is re-armed, or an
        // empty result when rows already exist shows the no-more footer instead.
        if (page == 1) adapter.clear()
        if (adapter.allData.size > 0 && (data == null || data.size <= 0)) adapter.showNoMore()
        else {
            easyRecyclerView.showRecycler()
            page++
            adapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                override fun onMoreShow() {
                    // This requests the page number already incremented above.
                    presenter.userComments(type, page)
                }
            })
        }
        // Runs in every branch, including when data is null.
        adapter.addAll(data)
    }
}
