/*
 * Lists one product's comments with pull-to-refresh and load-more, using the shopsComments request
 * of the NewsCommentCollection presenter. goods_id is read from the intent in initData (0 when
 * absent) and sent with the inherited page counter. getList clears the list on page 1, adds each
 * page and advances page. Paging stops once rows exist and a page comes back empty.
 */
package com.telnebex.motorsport.custom_ui.home.sport_shop

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.NewsCommentBean
import com.telnebex.motorsport.custom_presenter.home.NewsCommentCollection
import com.telnebex.motorsport.custom_ui.home.sport_shop.adapter.ProductCommentAdapter

class ProductCommentActivity : BaseMvpActivity<NewsCommentCollection.View, NewsCommentCollection.Presenter>(), NewsCommentCollection.View {

    lateinit var productCommentAdapter: ProductCommentAdapter

    var goods_id = 0
    override fun getContentViewId(): Int {
        return R.layout.activity_product_comment
    }

    override fun initPresenter(): NewsCommentCollection.Presenter {
        return NewsCommentCollection.Presenter()
    }

    override fun initData() {
        goods_id = intent.getIntExtra("goods_id", 0)
    }

    override fun initView() {
        productCommentAdapter = ProductCommentAdapter(context)
        easyRecyclerView.setAdapter(productCommentAdapter)
        // Sends whatever page the base class holds. Unlike the refresh listener, it does not set
        // page to 1 first.
        presenter.shopsComments(goods_id, page)
    }

    override fun initListener() {
        easyRecyclerView.setRefreshListener {
            // Resetting page makes getList clear the old comments before adding the refreshed
            // first page.
            page = 1
            presenter.shopsComments(goods_id, page)
        }
    }

    override fun getList(list: List<NewsCommentBean>?) {
        if (page == 1) {
            productCommentAdapter.clear()
        }
        // With rows already shown, a null or empty page shows the no-more footer and leaves page
        // unchanged. An empty first page takes the else branch instead.
        if (productCommentAdapter.allData.size > 0
                && (list == null || list.isEmpty())) {
            productCommentAdapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler()
            // For example, after page 3 loads, page becomes 4 and the load-more listener requests
            // page 4.
            page += 1
            productCommentAdapter.setOnMoreShowListener {
                presenter.shopsComments(goods_id, page)
            }
        }
        productCommentAdapter.addAll(list)
    }
}
