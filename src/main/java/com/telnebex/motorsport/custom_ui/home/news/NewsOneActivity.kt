/*
 * Lists the top-level news categories and opens NewsTwoActivity for a tapped one. initView sets up
 * the RecyclerView and adapter before asking the presenter for the categories, whose result
 * arrives in getList. initListener passes the tapped category's id on as the "id" extra.
 */
package com.telnebex.motorsport.custom_ui.home.news

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.InformationCategoryBean
import com.telnebex.motorsport.custom_presenter.home.InformationCategoryCollection
import com.telnebex.motorsport.custom_ui.home.news.adapter.NewsOneAdapter

/**
 * 新闻大分类
 *
 */
class NewsOneActivity: BaseMvpActivity<InformationCategoryCollection.View, InformationCategoryCollection.Presenter>(), InformationCategoryCollection.View {


    private lateinit var newsOneAdapter: NewsOneAdapter

    override fun getContentViewId(): Int {
        return R.layout.activity_news_one
    }

    override fun initData() {
    }

    override fun initPresenter(): InformationCategoryCollection.Presenter {
        return InformationCategoryCollection.Presenter()
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        newsOneAdapter = NewsOneAdapter(R.layout.item_news_one)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = newsOneAdapter
        presenter.InformationCategory("")
    }

    override fun initListener() {
        newsOneAdapter.setOnItemClickListener { adapter, view, position ->

            var id = (adapter.data[position] as InformationCategoryBean).id
            val intent = Intent(context, NewsTwoActivity::class.java)
            intent.putExtra("id", id)
            startAct(intent)
        }
    }

    override fun getList(list: MutableList<InformationCategoryBean>?) {
        // addData appends, so every getList call adds to what is already shown; a null list adds
        // nothing.
        list?.let { newsOneAdapter.addData(it) }
    }
}
