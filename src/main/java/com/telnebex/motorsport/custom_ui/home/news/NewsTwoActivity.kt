/*
 * Shows, as a grid, the sub-categories under the category id passed in the intent, and opens
 * NewsListActivity for a tapped one. initData reads the id, initView asks the presenter for that
 * id's categories, and getList builds the adapter from the result and sets it on the GridView.
 */
package com.telnebex.motorsport.custom_ui.home.news

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.InformationCategoryBean
import com.telnebex.motorsport.custom_presenter.home.InformationCategoryCollection
import com.telnebex.motorsport.custom_ui.home.news.adapter.NewsTwoAdapter

/**
 * 新闻中分类
 */
class NewsTwoActivity: BaseMvpActivity<InformationCategoryCollection.View, InformationCategoryCollection.Presenter>(), InformationCategoryCollection.View {

    private lateinit var newsTwoAdapter: NewsTwoAdapter

    var list:List<String> = ArrayList()
    private var id_2 = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_news_two
    }

    override fun initPresenter(): InformationCategoryCollection.Presenter {
        return InformationCategoryCollection.Presenter()
    }

    override fun initData() {
        // The "id" extra must be present; if it is missing, the non-null assertion throws here.
        id_2 = intent.getStringExtra("id")!!
    }

    override fun initView() {
        presenter.InformationCategory(id_2)

    }

    override fun initListener() {
        findViewById<GridView>(R.id.gridView).setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->

            var id = (newsTwoAdapter.data[position] as InformationCategoryBean).id
            val intent = Intent(context, NewsListActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", (newsTwoAdapter.data[position] as InformationCategoryBean).name)
            startAct(intent)

        }
    }

    override fun getList(list: MutableList<InformationCategoryBean>?) {
        // Each call replaces the adapter instead of appending to it.
        newsTwoAdapter = NewsTwoAdapter(context, list)
        findViewById<GridView>(R.id.gridView).adapter = newsTwoAdapter
    }
}
