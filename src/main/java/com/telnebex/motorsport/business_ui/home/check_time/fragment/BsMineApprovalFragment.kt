/*
 * Shows a pageable list of approval requests of the kind given by `type`, and lets the user agree
 * or disagree with each one. Requests go to the presenter, which answers through `getList` and
 * `updateSuccess`. `getList` advances `page` after each page it accepts and sets up the load-more
 * callback that asks for the next page. Refreshing resets `page` to 1, so the next result replaces
 * the list.
 */
package com.telnebex.motorsport.business_ui.home.check_time.fragment

import android.content.Context
import android.os.Bundle

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.luck.picture.lib.tools.ToastUtils
import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.ApprovalListBean
import com.telnebex.motorsport.business_presenter.MineApprovalCollection
import com.telnebex.motorsport.business_ui.home.check_time.BsMineApprovalActivity
import com.telnebex.motorsport.business_ui.home.check_time.adapter.BsMineApprovalAdapter

class BsMineApprovalFragment(var type: Int = 0) : BaseMvpFragment<MineApprovalCollection.View, MineApprovalCollection.Presenter>(), MineApprovalCollection.View {

    // The arguments keep what the constructor was given, so a fragment that the system rebuilds
    // through the no-argument constructor gets it back in initData.
    init {
        arguments = Bundle().apply { putInt("type", type) }
    }

    var activity: BsMineApprovalActivity? = null

    override fun initData() {
        // Reads `type` back from the arguments rather than trusting the constructor value, because
        // a rebuilt fragment was created with the default of 0.
        type = requireArguments().getInt("type")
    }

    lateinit var approvalAdapter: BsMineApprovalAdapter
    override fun initPresenter(): MineApprovalCollection.Presenter {
        return MineApprovalCollection.Presenter()
    }

    override fun initView() {
        approvalAdapter = BsMineApprovalAdapter(context)
        easyRecyclerView.setAdapter(approvalAdapter)

        // Asks for the first page; the rows arrive later in `getList`.
        presenter.approvalList(type, page)
    }

    override fun initListener() {
//        刷新监听
        easyRecyclerView.setRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Setting `page` back to 1 makes `getList` clear the adapter before adding the
                // fresh rows.
                page = 1
                presenter.approvalList(type, page)
            }

        })
//        点击
        approvalAdapter.setMyClick(object : BsMineApprovalAdapter.MyClick{
            override fun agree(id: Int, position: Int) {
                // Status 1 is sent for agree and 2 for disagree; `position` travels with the
                // request so `updateSuccess` knows which row to drop.
                presenter.approvalUpdate(id, 1, position)
            }

            override fun disAgree(id: Int, position: Int) {
                presenter.approvalUpdate(id, 2, position)
            }

        })
    }

    override fun getLayout(): Int {
        return R.layout.easy_recyclerview
    }

    override fun getList(list: MutableList<ApprovalListBean>?) {
        isFirst = false
        if (page == 1) {
            approvalAdapter.clear()
        }
        // Reaching the end requires rows already on screen. An empty first page is cleared to zero
        // rows first, so it takes the else branch and still bumps `page`. For example, a 10-row
        // first page moves `page` to 2, and an empty page 2 then shows "no more" and leaves `page`
        // at 2.
        if (approvalAdapter.allData.size > 0 && (list == null || list.size <= 0)) {
            approvalAdapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler()
            page++
            approvalAdapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                override fun onMoreShow() {
                    presenter.approvalList(type, page)
                }
            })
        }
        approvalAdapter.addAll(list)
    }

    override fun updateSuccess(code: Int, message: String?, position: Int) {
        if (code == 200) {
            // The row is removed only when the code is 200, but the message is toasted either way.
            approvalAdapter.remove(position)
        }
        ToastUtils.s(context, message!!)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a `BsMineApprovalActivity`, or this cast throws.
        activity = context as BsMineApprovalActivity
    }
}
