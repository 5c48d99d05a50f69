/*
 * Shows a paged list of comments for the item whose id arrives in the intent, using the base
 * activity's recycler view, page counter and presenter. The first page is requested when the view
 * is built, and again on pull-to-refresh with the page reset to 1. Each presenter answer lands in
 * getList, which moves the page forward and arms a load-more listener that fetches the next page,
 * until a later page comes back empty.
 */
package com.telnebex.motorsport.custom_ui.home.news

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.NewsCommentBean
import com.telnebex.motorsport.custom_presenter.home.NewsCommentCollection
import com.telnebex.motorsport.custom_ui.home.news.adapter.NewsCommentAdapter

class NewsCommentActivity : BaseMvpActivity<NewsCommentCollection.View, NewsCommentCollection.Presenter>(), NewsCommentCollection.View {

    lateinit var newsCommentAdapter: NewsCommentAdapter
    private var information_id: Int = 0

    override fun initData() {
        // A missing extra gives 0, and that 0 is still sent to the presenter.
        information_id = intent.getIntExtra("information_id", 0)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_product_comment
    }

    override fun initView() {
        findViewById<View>(R.id.line).visibility = View.GONE
        newsCommentAdapter = NewsCommentAdapter(context)
        easyRecyclerView.setAdapter(newsCommentAdapter)
        presenter.infComments(information_id, page)
    }

    override fun initListener() {
        easyRecyclerView.setRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                presenter.infComments(information_id, page)
            }
        })
    }

    override fun getList(data: List<NewsCommentBean>?) {
        // Old rows are dropped before the check below, so an empty first page still takes the else
        // branch.
        if (page==1){
            newsCommentAdapter.clear()
        }
            // For example, if page 1 returns 10 rows, the list is empty after clearing, so the
            // page becomes 2 and the listener is set; if page 2 then returns nothing, it finds 10
            // rows and shows the no-more footer.
            if (newsCommentAdapter.allData.size>0&&(data==null|| data.size <= 0)){
                newsCommentAdapter.showNoMore()
            }else{
                easyRecyclerView.showRecycler()
                page++
                newsCommentAdapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                    override fun onMoreShow() {
                        presenter.infComments(information_id, page)
                    }
                })
            }
        // This runs after either branch, so the data is added whether or not the no-more footer
        // was shown.
        newsCommentAdapter.addAll(data)
    }

    override fun initPresenter(): NewsCommentCollection.Presenter {
        return NewsCommentCollection.Presenter()
    }

}
