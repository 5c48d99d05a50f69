/*
 * Shows one sub-category's news as a paged, refreshable list and opens a tapped item in
 * WebActivity. initData reads the category id and title from the intent. initView builds the list
 * and calls refreshData, which sets page back to 1 and asks the presenter for that page. Each
 * result comes back through getInformationList, which clears the list on page 1 and appends the
 * items. It then either advances page and arms the load-more listener, or shows the no-more
 * footer.
 */
package com.telnebex.motorsport.custom_ui.home.news

import com.telnebex.motorsport.api.FactoryInters
import androidx.core.content.ContextCompat
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.InformationListBean
import com.telnebex.motorsport.custom_presenter.home.InformationCategoryCollection
import com.telnebex.motorsport.custom_ui.home.news.adapter.NewsListAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity

/**
 * 各中类中的新闻
 */
class NewsListActivity: BaseMvpActivity<InformationCategoryCollection.lView, InformationCategoryCollection.lPresenter>(), InformationCategoryCollection.lView {

    lateinit var newsListAdapter: NewsListAdapter
    /**
     * Category id read from the "id" extra and sent with every page request; NewsTwoActivity puts
     * it there along with the "title" extra.
     */
    private var id_2: String? = ""
    private var title: String? = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_news_list
    }

    override fun initPresenter(): InformationCategoryCollection.lPresenter {
        return InformationCategoryCollection.lPresenter()
    }

    override fun initData() {
        val intent = intent;
        id_2 = intent.getStringExtra("id")
        title = intent.getStringExtra("title")
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titleBar).setTitleText(title)
        easyRecyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context!!, R.color.list_line5),
                DisplayUtil.dip2px(context, 0.5f), 0, 0
            )
        )
        newsListAdapter = NewsListAdapter(context!!)
        easyRecyclerView.adapter = newsListAdapter
        refreshData()
    }

    /**
     * 页面刷新
     */
    private fun refreshData() {
        page = 1
        presenter.InformationCategory(id_2, page)
    }

    override fun initListener() {

        easyRecyclerView.setRefreshListener { refreshData() }

        newsListAdapter.setOnItemClickListener { position: Int ->

            val id = newsListAdapter.allData[position].id
            WebActivity.start(
                activity!!,
                FactoryInters.news_info + "?id=$id"
            )

        }


    }

    override fun getInformationList(data: MutableList<InformationListBean>?) {
        isFirst = false
        if(page == 1){
            newsListAdapter.clear()
        }
        // The size is checked before addAll, so the no-more footer needs items already shown plus
        // an empty page. Say page 1 returns 10 items: the list is cleared to 0, so the else branch
        // moves page to 2. If page 2 then comes back empty, the 10 items are seen, the footer
        // shows and page stays at 2.
        if(newsListAdapter.allData.size > 0 && (data == null || data.size <= 0)){
            newsListAdapter.showNoMore()
        }else{
            easyRecyclerView.showRecycler()
            page++
            newsListAdapter.setOnMoreShowListener { presenter.InformationCategory(id_2, page) }
        }
        newsListAdapter.addAll(data)

    }

    override fun showLoading() {
        // isFirst is set false in getInformationList, so after the first result the loading dialog
        // is not shown again unless isFirst becomes true.
        if(isFirst){
            loading.show()
        }
    }





}
