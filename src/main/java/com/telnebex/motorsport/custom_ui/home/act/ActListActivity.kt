/*
 * Shows a paged list of activities for the store named in the starting intent, loaded through the
 * presenter one page at a time, and opens a web page for a tapped entry. initData sets store_id
 * before initView sends the first request. getList receives each page and decides whether to
 * clear, append or stop.
 */
package com.telnebex.motorsport.custom_ui.home.act

import com.telnebex.motorsport.api.FactoryInters
import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.MineActBean
import com.telnebex.motorsport.custom_presenter.mine.MineActCollection
import com.telnebex.motorsport.custom_ui.home.act.adapter.ActListAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity

/**
 * 类的作用:活动列表
 */
class ActListActivity : BaseMvpActivity<MineActCollection.View, MineActCollection.Presenter>(),
    MineActCollection.View {
    override fun initPresenter(): MineActCollection.Presenter {
        return MineActCollection.Presenter()
    }

    lateinit var adapter: ActListAdapter
    /**
     * Replaced in initData; "" when the starting intent has no store_id extra, and passed to the
     * presenter as is.
     */
    var store_id: String? = ""
    override fun initData() {
        store_id = intent.getStringExtra("store_id") ?: ""
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titleBar).setTitleText(getString(R.string.act_list))
        adapter = ActListAdapter(context)
        easyRecyclerView.adapter = adapter
        // page is reset before the first request, and getList treats page 1 as a fresh list.
        page = 1
        presenter.active(1, page, store_id)
    }

    override fun initListener() {
        findViewById<TitleBar>(R.id.titleBar).setOnMenuListener {
            // Opens another list without a store_id extra, so that instance requests with an empty
            // store_id.
            startAct(ActListActivity::class.java)
        }
        // Pull to refresh restarts at page 1, so the next getList clears the adapter before
        // adding.
        easyRecyclerView.setRefreshListener {
            page = 1
            presenter.active(1, page, store_id)
        }
        adapter.setOnItemClickListener {
            // it is the tapped position in adapter.allData, and its activity_id becomes the id
            // query parameter of the details URL.
            val activity_id = adapter.allData[it].activity_id
            WebActivity.start(activity,FactoryInters.Activity_details + "?id="+activity_id)
        }
    }

    override fun showLoading() {

    }

    /**
     * Example: the first call returns 10 items, so page 1 clears the adapter, allData is empty,
     * the else branch runs, page becomes 2 and load-more requests page 2. If that returns nothing,
     * allData holds 10 items, so showNoMore runs and page stays 2.
     */
    override fun getList(data: MutableList<MineActBean?>?) {
        isFirst = false
        if (page == 1) {
            adapter.clear()
        }
        // The no-more branch needs items already present, so an empty first page still takes the
        // else branch and advances page.
        if (adapter.allData.size > 0 && (data == null || data.size <= 0)) {
            adapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler()
            page++
            adapter.setOnMoreShowListener {
                presenter.active(1, page, store_id)
            }
        }
        // Runs in both branches, after any clear.
        adapter.addAll(data)
    }

    override fun getContentViewId(): Int {
      return R.layout.activity_title_rv
    }
}
