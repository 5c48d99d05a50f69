/*
 * Lists study materials page by page, opens StudyDetailActivity for a tapped item and opens the
 * exam paper list from the title bar menu. initView requests a page with studyMaterial. getList
 * clears the list on page 1, increments page, registers a load-more listener that requests the
 * next page and appends every result. studyAdapter is lateinit and set in initView, so
 * initListener must run after initView.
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

class BsOnLineStudyActivity : BaseMvpActivity<OnlineStudyCollection.View, OnlineStudyCollection.Presenter>(),
    OnlineStudyCollection.View {

    private lateinit var studyAdapter: BsOnLineStudyAdapter
    override fun initPresenter(): OnlineStudyCollection.Presenter =
        OnlineStudyCollection.Presenter()

    override fun initData() {
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titleBar).setTitleText("学习列表")
        // Labels the menu button that initListener wires to BsOnLineExamActivity.
        findViewById<TitleBar>(R.id.titleBar).setMenuText("试卷列表")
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

        presenter.studyMaterial(page)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_list
    }

    override fun initListener() {
        studyAdapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(context, StudyDetailActivity::class.java)
                // StudyDetailActivity reads this with getIntExtra, which finds it only if esm_id
                // is put as an Int; otherwise the detail screen gets id 0.
                intent.putExtra("id", studyAdapter.allData[position].esm_id)
                // Becomes the detail screen's title bar text.
                intent.putExtra("title", studyAdapter.allData[position].name)
                startAct(intent)
            }
        })

        findViewById<TitleBar>(R.id.titleBar).setOnMenuListener(object :TitleBar.OnMenuListener{
            override fun onMenuClick() {
                startAct(BsOnLineExamActivity::class.java)
            }

        })
    }

    override fun getList(data: List<OnlineStudyBean>?) {
        isFirst = false
        if (page == 1) {
            studyAdapter.clear()
        }
        // Both conditions are needed here. An empty first page has size 0 after the clear above,
        // so it takes the else branch instead of showing no-more.
        if (studyAdapter.allData.size > 0 && (data == null || data.size <= 0)) {
            studyAdapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler()  //如果加载成功，还原
            // Example: page 1 returns items and page becomes 2, so the next scroll to the end
            // requests page 2.
            page++  //说明加载成功，page在原来基础上累加1
            //设置加载更多监听，如果用户手动上拉recyclerView到最低，则回调加载更多接口
            studyAdapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                override fun onMoreShow() {
                    presenter.studyMaterial(page)  //加载数据，注意page页码
                }
            })
        }
        // addAll receives data even when it is null or empty.
        studyAdapter.addAll(data)
    }


}
