/*
 * Screen that sends a trimmed keyword to the presenter's postList with the fixed TYPE and a page
 * number, and shows the returned posts in a two-column staggered grid. The search action,
 * pull-to-refresh and load-more all share page and keyword. Search and refresh reset page to 1, so
 * getPostList replaces the data, while load-more advances page, so results are appended. Collect
 * and like taps go to the presenter, whose callbacks patch that one item and redraw it. Other taps
 * open a user's profile or the post's web page.
 */
package com.telnebex.motorsport.custom_ui.community

import com.telnebex.motorsport.api.FactoryInters
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.community.CommunityTypeBean
import com.telnebex.motorsport.custom_presenter.community.CommunityTypeCollection
import com.telnebex.motorsport.custom_ui.community.adapter.CommunityTypeAdapters
import com.telnebex.motorsport.custom_ui.community.add_friend.FriendsDetailActivity
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.SpaceBaseItemDecoration

import kotlinx.android.synthetic.main.activity_search_friends.*

/**
 * Searches posts by title (the 热门 list, type 1) and shows them as the community tabs do.
 */
class SearchCommunityActivity : BaseMvpActivity<CommunityTypeCollection.View, CommunityTypeCollection.Presenter>(),
    CommunityTypeCollection.View {

    // Assigned only in initView, so initListener and the presenter callbacks depend on initView
    // having run first.
    private lateinit var adapter: CommunityTypeAdapters
    // The last submitted query; refresh and load-more reuse it, so every page belongs to the same
    // search.
    private var keyword = ""

    override fun getContentViewId(): Int = R.layout.activity_search_friends

    override fun initPresenter(): CommunityTypeCollection.Presenter = CommunityTypeCollection.Presenter()

    override fun initData() {}

    override fun initView() {
        titleBar.setTitleText("搜索动态")
        etSearch.setSingleLine()
        etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        val padding = DisplayUtil.dip2px(context, 15f)
        // Left padding is the full 15 dp value and right padding a third of it by integer
        // division; for example, 45 px gives 15 px on the right.
        easyRecyclerView.setPadding(padding, 0, padding / 3, 0)
        easyRecyclerView.addItemDecoration(SpaceBaseItemDecoration(context, padding))
        easyRecyclerView.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
        // No item animator, so notifyItemChanged after a collect or like redraws the card without
        // the default change animation.
        easyRecyclerView.recyclerView.itemAnimator = null
        adapter = CommunityTypeAdapters(R.layout.item_community_type)
        easyRecyclerView.setAdapter(adapter)
    }

    override fun initListener() {
        // Only the IME search action is handled; any other action returns false so default
        // handling goes on. A search resets page to 1, clears focus, hides the keyboard and
        // returns true to consume the event.
        etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            keyword = view.text.toString().trim()
            page = 1
            presenter.postList(TYPE, page, keyword)
            etSearch.clearFocus()
            hideInputMethodManager(view)
            true
        }
        easyRecyclerView.setRefreshListener {
            page = 1
            presenter.postList(TYPE, page, keyword)
        }
        // ++page raises the page before the request, so after page 1 the next load asks for page
        // 2, which getPostList then appends.
        adapter.setOnLoadMoreListener({ presenter.postList(TYPE, ++page, keyword) }, easyRecyclerView.recyclerView)
        adapter.setMyClick(object : CommunityTypeAdapters.MyClick {
            override fun collect(id: Int, isCollect: String, position: Int) {
                // isCollect is compared as a string: exactly "1" calls cancelSuccess, and any
                // other value calls postCollectAdd.
                if (isCollect == "1") presenter.cancelSuccess(position, id) else presenter.postCollectAdd(position, id)
            }

            override fun toFriendsDetail(userSn: String) {
                FriendsDetailActivity.startActivity(context, userSn)
            }

            override fun onZan(id: Int, position: Int, isPraise: Int) {
                presenter.praiseCommunity(position, id, isPraise)
            }

            override fun toDetail(position: Int) {
                // Reads the id of the item at the tapped position in the adapter's current data
                // and appends it as the id query parameter to FactoryInters.community_detail.
                WebActivity.start(activity, FactoryInters.community_detail + "?id=" + adapter.data[position].id)
            }
        })
    }

    override fun getPostList(list: MutableList<CommunityTypeBean>) {
        isFirst = false
        // An empty page 1 clears the grid, stops the refresh spinner and shows the empty view,
        // while an empty later page only ends load-more. In both cases loadMoreEnd stops further
        // load-more requests.
        if (list.isEmpty()) {
            if (page == 1) {
                adapter.setNewData(list)
                easyRecyclerView.setRefreshing(false)
                easyRecyclerView.showEmpty()
            }
            adapter.loadMoreEnd()
            return
        }
        // Gives cards alternating heights by index within this batch: even indexes get 240 dp and
        // odd ones 180 dp. A batch of three gets 240, 180, 240, and every new page starts again at
        // 240.
        list.forEachIndexed { i, bean -> bean.height = DisplayUtil.dip2px(context, if (i % 2 == 1) 180f else 240f) }
        // Page 1 replaces the data; later pages are appended and the load-more is marked complete.
        if (page == 1) {
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
            adapter.loadMoreComplete()
        }
    }

    override fun onCollect(status: Int, msg: String?, position: Int, type: String) {
        // The message is shown whatever the status. Only status 200 stores type as the item's new
        // is_collect value and redraws that card.
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show()
        if (status == 200) {
            adapter.data[position].is_collect = type
            adapter.notifyItemChanged(position)
        }
    }

    override fun onLike(status: Int, msg: String?, position: Int, likeNum: Int, type: Int) {
        if (status == 200) {
            // type 0 sets is_praise to 1 and any other type sets 0. The count is taken from
            // likeNum rather than adjusted locally. On failure, only the message is shown.
            adapter.data[position].is_praise = if (type == 0) 1 else 0
            adapter.data[position].praise_num = likeNum
            adapter.notifyItemChanged(position)
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val TYPE = 1
    }
}
