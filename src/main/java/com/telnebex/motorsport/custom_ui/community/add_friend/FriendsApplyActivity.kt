/*
 * Shows incoming friend requests page by page and lets the user accept or decline each one through
 * the FriendsApplyCollection presenter. initView builds the adapter and loads page 1, and
 * pull-to-refresh reloads from page 1. getFriendsApplyList appends each returned page and arms
 * load-more with the next page number. Accept results come back through addSuccess, which updates
 * the row in place, and decline results come back through deleteSuccess, which removes the row.
 */
package com.telnebex.motorsport.custom_ui.community.add_friend

import android.view.View

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.community.FriendsApplyBean
import com.telnebex.motorsport.custom_presenter.community.FriendsApplyCollection
import com.telnebex.motorsport.custom_ui.community.add_friend.adapter.FriendsApplyAdapter
import com.telnebex.motorsport.util.ext.toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.android.synthetic.main.activity_list.*

class FriendsApplyActivity : BaseMvpActivity<FriendsApplyCollection.View,FriendsApplyCollection.Presenter>(),FriendsApplyCollection.View {
    lateinit var adapter: FriendsApplyAdapter
    override fun getContentViewId(): Int  = R.layout.activity_list
    override fun initData() {

    }

    override fun initPresenter(): FriendsApplyCollection.Presenter = FriendsApplyCollection.Presenter()

    override fun initView() {
        titleBar.setTitleText("新的朋友")
        titleLine.visibility = View.VISIBLE
        adapter = FriendsApplyAdapter(context)
        easyRecyclerView.setAdapter(adapter)
        page = 1
        presenter.friendRequestList(page)

    }

    override fun initListener() {
        easyRecyclerView.setRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                presenter.friendRequestList(page)
            }
        })
        // adapter is lateinit, so this needs initView to have created it before initListener runs.
        adapter.setMyClick(object : FriendsApplyAdapter.myClick {
            override fun addFriend(position: Int) {
                // addFriend sends type 1 and deleteFriend sends type 3; the position travels with
                // the request so the result callback can update or remove the same row.
                presenter.friendDealwith((adapter.allData[position] as FriendsApplyBean).msg_id,1,position)
            }

            override fun deleteFriend(position: Int) {
            presenter.friendDealwith((adapter.allData[position] as FriendsApplyBean).msg_id,3,position)
            }

        })
    }

    override fun getFriendsApplyList(data: MutableList<FriendsApplyBean>?) {
        // A first-page response replaces the list instead of adding to it, which is how a refresh
        // clears the old rows.
        if (page == 1) adapter.clear()
        when {
            // An empty page after rows already exist ends paging with the no-more footer;
            // otherwise page advances and load-more requests it. Example: page 1 returns rows,
            // page becomes 2, and reaching the end requests page 2.
            adapter.allData.size > 0 && (data == null || data.size <= 0) -> adapter.showNoMore()
            else -> {
                easyRecyclerView.showRecycler()
                page++
                adapter.setOnMoreShowListener {
                    presenter.friendRequestList(page)
                }
            }
        }
        adapter.addAll(data)
    }

    override fun addSuccess(code: Int,message: String?,position: Int,type: Int) {
        toast(this,message!!)
      if (code == 200){
          (adapter.allData[position] as FriendsApplyBean).status = type
          adapter.notifyItemChanged(position)
      }
    }

    override fun deleteSuccess(code: Int,message: String?,position: Int) {
        if (code == 200){
            adapter.remove(position)
            // Removing the last remaining row switches the list to its empty view.
            if (adapter.allData.size == 0){
                easyRecyclerView.showEmpty()
            }
        }else{
            toast(this,message!!)
        }
    }

}
