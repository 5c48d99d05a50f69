/*
 * Shows a user's membership records one page at a time. Constructor values are saved in the
 * arguments, and initData reads them back. initView sets up the empty view and the adapter, then
 * calls refreshData to request page 1. The presenter answers through getMemberList. On page 1 it
 * clears the adapter, then appends each page. The page counter moves forward only after a
 * non-empty page, and that is also when the more listener that requests the next page gets
 * installed.
 */
package com.telnebex.motorsport.business_ui.home.potential_manager.fragment

import android.os.Bundle
import android.view.LayoutInflater

import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.PotentialMembershipBean
import com.telnebex.motorsport.business_presenter.PotentialMembershipCollection
import com.telnebex.motorsport.business_ui.home.vip_manager.adapter.BsMembershipAdapter

class BsPotentialMembershipFragment(var mType: Int = 0, var user_id: Int = 0) : BaseMvpFragment<PotentialMembershipCollection.View, PotentialMembershipCollection.Presenter>(),
    PotentialMembershipCollection.View {

    // The arguments keep what the constructor was given, so a fragment that the system rebuilds
    // through the no-argument constructor gets it back in initData.
    init {
        arguments = Bundle().apply { putInt("mType", mType); putInt("user_id", user_id) }
    }

    private lateinit var bsMembershipAdapter: BsMembershipAdapter

    override fun initView() {
        // Shown while the adapter holds no rows. It is inflated without a parent.
        easyRecyclerView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.fragment_bs_no_membership, null))
        bsMembershipAdapter = BsMembershipAdapter(context)
        easyRecyclerView.adapter = bsMembershipAdapter
        if(mType == 0){
            bsMembershipAdapter.clear()
        }
        refreshData()
    }

    override fun getLayout() = R.layout.easy_recyclerview

    override fun initData() {
        mType = requireArguments().getInt("mType")
        user_id = requireArguments().getInt("user_id")
    }

    override fun initPresenter() = PotentialMembershipCollection.Presenter()


    /**
     * Resets the counter first, so the reply that comes back clears the old rows in getMemberList.
     */
    fun refreshData() {
        page = 1
        presenter.membershipInfo(user_id, page)
    }

    /**
     * Example: page 1 brings 10 rows. The adapter is cleared, the rows are added, the counter
     * becomes 2, and the listener asks for page 2. If page 2 comes back empty while 10 rows are
     * held, showNoMore runs and the counter stays at 2.
     */
    override fun getMemberList(data: List<PotentialMembershipBean>?) {
        isFirst = false
        if (page == 1) {
            bsMembershipAdapter.clear()
        }
        // An empty first reply with no rows held matches neither branch, so only the empty view
        // remains.
        if (bsMembershipAdapter.allData.size > 0 && (data == null || data.size <= 0)) {
            bsMembershipAdapter.showNoMore()
        } else if (data != null && data.size > 0) {
            easyRecyclerView.showRecycler()
            // The counter moves only after a non-empty page. The listener then requests
            // the next page when the more footer is shown.
            page++
            bsMembershipAdapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                override fun onMoreShow() {
                    presenter.membershipInfo(user_id, page)
                }
            })
        }
        // This runs for every reply, including empty or null ones.
        bsMembershipAdapter.addAll(data)
    }

    override fun initListener() {

    }
}
