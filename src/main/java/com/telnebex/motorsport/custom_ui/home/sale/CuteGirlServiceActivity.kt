/*
 * Shows a list of chat contacts that the presenter loads, and opens a one-to-one NIM chat when a
 * row is tapped. initData reads the "type" and "store_id" extras. initView then builds the adapter
 * and asks the presenter for store contacts (type 1) or platform contacts (type 2). The presenter
 * sends results back through getData, which replaces the list contents. Any other type requests
 * nothing, so the list stays empty.
 */
package com.telnebex.motorsport.custom_ui.home.sale

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.SportImBean
import com.telnebex.motorsport.custom_presenter.home.GirlServiceCollection
import com.telnebex.motorsport.custom_ui.mine.im.adapter.FriendsListAdapter
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.nim.uikit.impl.cache.DataCacheManager
import kotlinx.android.synthetic.main.activity_list.*

class CuteGirlServiceActivity : BaseMvpActivity<GirlServiceCollection.View, GirlServiceCollection.Presenter>(),
    GirlServiceCollection.View {
    lateinit var friendsListAdapter: FriendsListAdapter
    // Stays 0 when the "type" extra is missing, which matches neither branch in initView.
    var type = 0
    var store_id: String? = ""
    override fun initPresenter(): GirlServiceCollection.Presenter {
        return GirlServiceCollection.Presenter()
    }

    override fun initData() {
        type = intent.getIntExtra("type", 0)
        // getStringExtra gives null when the extra is absent, replacing the empty-string default.
        store_id = intent.getStringExtra("store_id")
    }

    override fun initView() {
        easyRecyclerView.setPadding(
            DisplayUtil.dip2px(context, 15f),
            0,
            DisplayUtil.dip2px(context, 15f),
            0
        )
        friendsListAdapter = FriendsListAdapter(context)
        easyRecyclerView.adapter = friendsListAdapter
        DataCacheManager.clearDataCache()
        // Only 1 and 2 start a load; any other value leaves the adapter empty.
        when (type) {
            1 -> {
                presenter.getStoreService(store_id)
            }
            2 -> presenter.getPlatformService()
        }
        // Only type 1 gets the store title; 2, 0 and any other value show the platform title.
        titleBar.setTitleText(if (type == 1) "门店客服" else "平台客服")
    }

    override fun initListener() {
        friendsListAdapter.setOnItemClickListener(RecyclerArrayAdapter.OnItemClickListener { i ->
            val item = friendsListAdapter.allData[i] as SportImBean
            // The row's acc_id is the account the peer-to-peer session opens with.
            NimUIKit.startP2PSession(context, item.acc_id, null);
        })
        friendsListAdapter.setMyClick(object : FriendsListAdapter.MyClick {
            override fun onDetail(coach_phone: String?) {
            }

        })
    }

    override fun getData(bean: List<SportImBean>?) {
        // Clearing before addAll makes each delivery replace the list rather than append to it.
        friendsListAdapter.clear()
        friendsListAdapter.addAll(bean)
    }

    override fun getContentViewId(): Int = R.layout.activity_list
}
