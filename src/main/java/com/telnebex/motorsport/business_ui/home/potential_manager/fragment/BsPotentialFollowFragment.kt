package com.telnebex.motorsport.business_ui.home.potential_manager.fragment

import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.FollowRecordBean
import com.telnebex.motorsport.business_presenter.FollowRecordCollection
import com.telnebex.motorsport.business_ui.home.potential_manager.adapter.BsPotentialFollowAdapter

class BsPotentialFollowFragment(type: Int = 0, var user_id: Int = 0) :
    BaseMvpFragment<FollowRecordCollection.View, FollowRecordCollection.Presenter>(),
    FollowRecordCollection.View {

    // The arguments keep what the constructor was given, so a fragment that the system rebuilds
    // through the no-argument constructor gets it back in initData.
    init {
        arguments = Bundle().apply { putInt("user_id", user_id) }
    }

    private lateinit var adapter: BsPotentialFollowAdapter

    override fun getLayout() = R.layout.easy_recyclerview

    override fun initView() {
        adapter = BsPotentialFollowAdapter(R.layout.item_bs_potential_follow)
        easyRecyclerView.adapter = adapter
        refreshDate()
    }

    override fun initListener() {

    }

    override fun initData() {
        user_id = requireArguments().getInt("user_id")
    }

    override fun initPresenter(): FollowRecordCollection.Presenter {
        return FollowRecordCollection.Presenter()
    }

    /**
     * Restarts paging; the result for page 1 replaces the whole list.
     */
    fun refreshDate() {
        page = 1
        presenter.followRecord(user_id, page)
    }

    override fun getRecordList(data: List<FollowRecordBean>?) {
        // Page 1 clears the list before adding and registers the listener that requests the next
        // page. Every page advances the counter.
        if (page == 1) {
            adapter.setNewData(null)
            adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                presenter.followRecord(user_id, page)
            })
        } else {
            easyRecyclerView.showRecycler()
        }
        // A null result adds nothing.
        data?.let { adapter.addData(it) }
        // Load-more completion, or its end on an empty page, is signalled only for pages after the first.
        if (page > 1)
            if (data.isNullOrEmpty()) adapter.loadMoreEnd() else adapter.loadMoreComplete()
        page++
    }
}
