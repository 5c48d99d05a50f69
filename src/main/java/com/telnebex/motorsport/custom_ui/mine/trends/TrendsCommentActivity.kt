/*
 * Shows one community post's comments, taking the author header from intent extras and fetching
 * the comments page by page through the presenter. initData copies the extras into fields,
 * initView fills the header and attaches the adapter, and onCreate then asks for page 1. Each
 * getList response clears the list when on page 1, appends the comments and arms the load-more
 * listener for the next page, until an empty page arrives after data was already loaded.
 */
package com.telnebex.motorsport.custom_ui.mine.trends

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.MineTrendsDetailBean
import com.telnebex.motorsport.custom_presenter.mine.MineTrendsCollection
import com.telnebex.motorsport.custom_ui.mine.trends.adapter.TrendsCommentAdapter
import com.telnebex.motorsport.util.ext.loadCircle
import kotlinx.android.synthetic.main.activity_trends_comment.*

class TrendsCommentActivity : BaseMvpActivity<MineTrendsCollection.mView, MineTrendsCollection.mPresenter>(), MineTrendsCollection.mView {

    private lateinit var adapter: TrendsCommentAdapter
    private var community_id = ""
    private var zNum = ""
    private var name = ""
    private var head = ""
    private var time = ""

    override fun initPresenter(): MineTrendsCollection.mPresenter {
        return MineTrendsCollection.mPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_trends_comment
    }

    override fun initData() {
        intent?.let {
            // Each missing extra becomes an empty string, so the header texts and the comment
            // request never receive null.
            community_id = it.getStringExtra("community_id") ?: ""
            zNum = it.getStringExtra("zNum") ?: ""
            name = it.getStringExtra("name") ?: ""
            head = it.getStringExtra("head") ?: ""
            time = it.getStringExtra("time") ?: ""
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        tvZan.text = "点赞 $zNum"
        tvName.text = name
        tvTime.text = time
        ivHead.loadCircle(Constant.IMAGE_URL + head)
        easyRecyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context, R.color.list_line),
                DisplayUtil.dip2px(context, 1F),
                DisplayUtil.dip2px(context, 0F),
                DisplayUtil.dip2px(context, 0F)
            )
        )
        adapter = TrendsCommentAdapter(context)
        easyRecyclerView.adapter = adapter
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate returns; pull-to-refresh repeats this same first-page request.
        refreshData()
    }

    override fun initListener() {
        easyRecyclerView.setRefreshListener { refreshData() }
    }

    private fun refreshData() {
        // Resetting to 1 makes getList clear the old rows before the fresh first page is added.
        page = 1
        presenter.communityComments(community_id, page)
    }

    @SuppressLint("SetTextI18n")
    override fun getList(bean: MineTrendsDetailBean?) {
        isFirst=false
        if (page == 1) {
            adapter.clear()
        }
        // On page 1 the list has just been cleared, so the no-more branch cannot be taken there.
        // Example: page 1 brings 10 comments, so page becomes 2 and scrolling requests page 2. If
        // that response has no comments while 10 rows exist, showNoMore ends paging.
        if (adapter.allData.size > 0 && (bean?.comments == null || bean.comments.size <= 0)) adapter.showNoMore() else {
            easyRecyclerView.showRecycler()
            page++
            adapter.setOnMoreShowListener {
                presenter.communityComments(community_id, page)
            }
        }
        adapter.addAll(bean?.comments)

        //评论信息
        tvComment.text = "评论 ${bean?.count}"
    }


}
