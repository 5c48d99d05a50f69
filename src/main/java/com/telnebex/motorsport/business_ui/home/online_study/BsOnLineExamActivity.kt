/*
 * Lists exam papers page by page and opens BsExamListActivity for the tapped one. initView builds
 * the adapter and asks the presenter for the current page. getList takes each page of results,
 * clears the list on page 1, advances page, re-arms the load-more listener and appends the data.
 * initListener reads studyAdapter, so this lateinit field must be set by initView before
 * initListener runs.
 */
package com.telnebex.motorsport.business_ui.home.online_study

import android.content.Intent
import androidx.core.content.ContextCompat
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.OnlineStudyBean
import com.telnebex.motorsport.business_presenter.OnlineStudyCollection
import com.telnebex.motorsport.business_ui.home.online_study.adapter.BsOnLineStudyAdapter

class BsOnLineExamActivity : BaseMvpActivity<OnlineStudyCollection.View, OnlineStudyCollection.Presenter>(),
    OnlineStudyCollection.View {

    /**
     * Holds every loaded paper; allData positions match click positions, which initListener relies
     * on.
     */
    private lateinit var studyAdapter: BsOnLineStudyAdapter
    override fun initPresenter(): OnlineStudyCollection.Presenter =
        OnlineStudyCollection.Presenter()

    override fun initData() {
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titleBar).setTitleText("试卷列表")
        easyRecyclerView.recyclerView.setPadding(
            0,
            DisplayUtil.dip2px(context, 35f),
            0,
            0
        )
        easyRecyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context, R.color.white),
                DisplayUtil.dip2px(context, 25f),
                0,
                0
            )
        )
        studyAdapter = BsOnLineStudyAdapter(context)
        easyRecyclerView.adapter = studyAdapter

        // page comes from the base class; this first request uses whatever value page holds at
        // this point.
        presenter.examPape(page)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_list
    }

    override fun initListener() {
        studyAdapter.setOnItemClickListener(object :RecyclerArrayAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                val intent = Intent(context, BsExamListActivity::class.java)
                // The receiving screen reads the paper's ep_id under the "id" key.
                intent.putExtra("id",studyAdapter.allData[position].ep_id)
                startAct(intent)
            }
        })
    }

    override fun getList(data: List<OnlineStudyBean>?) {
        isFirst = false
        if (page == 1) {
            studyAdapter.clear()
        }
        // Example: after a first page of 10 papers, an empty next page takes this branch. It shows
        // the no-more footer and leaves page at 2.
        if (studyAdapter.allData.size > 0 && (data == null || data.size <= 0)) {
            studyAdapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler()  //如果加载成功，还原
            // Runs before the listener is set, so onMoreShow asks for the page after the one just
            // received.
            page++  //说明加载成功，page在原来基础上累加1
            //设置加载更多监听，如果用户手动上拉recyclerView到最低，则回调加载更多接口
            studyAdapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                override fun onMoreShow() {
                    presenter.examPape(page)  //加载数据，注意page页码
                }
            })
        }
        // Runs in both branches, after the clear on page 1.
        studyAdapter.addAll(data)
    }
}
