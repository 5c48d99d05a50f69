/*
 * Shows the user's own posts in a paged, pull-to-refresh list. `refreshData` resets `page` to 1
 * and asks the presenter for a page. `getList` either replaces or appends the rows, then advances
 * `page` and arms load-more, or shows "no more". Item callbacks route to the web detail page, the
 * comment screen, or presenter calls for delete, collect and like. Each of those calls carries the
 * row position. The matching `onDelete`/`onCollect`/`onLiked` responses use that position to
 * update the adapter row in place.
 */
package com.telnebex.motorsport.custom_ui.mine.trends

import com.telnebex.motorsport.api.FactoryInters
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.MineTrendsBean
import com.telnebex.motorsport.custom_presenter.mine.MineTrendsCollection
import com.telnebex.motorsport.custom_ui.mine.trends.adapter.TrendsAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.ext.toast

/**
 * 我的动态
 */
class TrendsActivity : BaseMvpActivity<MineTrendsCollection.View, MineTrendsCollection.Presenter>(), MineTrendsCollection.View {
    override fun initPresenter(): MineTrendsCollection.Presenter {
        return MineTrendsCollection.Presenter()
    }

    override fun initView() {

        // Divider of `list_line` colour, 5dp tall, with zero left and right padding.
        easyRecyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(this@TrendsActivity.context, R.color.list_line),
                DisplayUtil.dip2px(this@TrendsActivity.context, 5f),
                DisplayUtil.dip2px(this@TrendsActivity.context, 0f),
                DisplayUtil.dip2px(this@TrendsActivity.context, 0f)
            )
        )
        adapter = TrendsAdapter(context)
        easyRecyclerView.adapter = adapter
    }
     /**
      * Assigned in `initView`; `initListener` dereferences it, so it must run after `initView`.
      */
     lateinit var adapter: TrendsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the first page as soon as the activity is created.
        refreshData()
    }
    override fun initData() {
    }

    override fun initListener() {
        // Pull-to-refresh restarts from page 1 rather than loading the next page.
        easyRecyclerView.setRefreshListener {
            refreshData()
        }
        adapter.setMyClick(object : TrendsAdapter.MyClick {
            override fun toDetail(id: Int, position: Int) {
                // Detail is shown as a web page, with the post id appended as a query parameter.
                WebActivity.start(
                    activity,
                    FactoryInters.community_detail + "?id=$id"
                )
            }

            override fun onComment(
                community_id: String?,
                zNum: String?,
                name: String?,
                head: String?,
                time: String?
            ) {
                val intent = Intent(context, TrendsCommentActivity::class.java)
                intent.putExtra("community_id", community_id)
                intent.putExtra("zNum", zNum)
                intent.putExtra("name", name)
                intent.putExtra("head", head)
                intent.putExtra("time", time)
                startAct(intent)
            }

            // Deletion only reaches the presenter after the user confirms; cancelling does
            // nothing.
            override fun onDelete(community_id: String?, position: Int) {
                XPopup.Builder(activity)
                    .asConfirm(
                        "是否删除该条动态", "",
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                presenter.delCommunity(community_id, position)
                            }

                        }, object : OnCancelListener {
                            override fun onCancel() {

                            }

                        }
                    ).show()

            }

            override fun onCollect(community_id: String?, position: Int) {
                presenter.collectCommunity(community_id, position)
            }

            override fun onLiked(community_id: String?, position: Int) {
                presenter.praiseCommunity(community_id, position)
            }
        })
    }

    private fun refreshData() {
        page = 1
        presenter.communityPost(page)
    }

    override fun getList(data: MutableList<MineTrendsBean>?) {
        // After the first response, `showLoading` switches from the list's progress view to the
        // `loading` dialog.
        isFirst = false
        // On page 1 the old rows are cleared, so a refresh replaces the list instead of appending
        // to it.
        if (page == 1) {
            adapter.clear()
        }
        // Paging stops only when rows already exist and the new page is empty. An empty first page
        // still takes the else branch. Example: page 1 returns 10 rows, `page` becomes 2, and
        // reaching the list end requests page 2. If page 2 is empty, "no more" is shown.
        if (adapter.allData.size > 0 && (data.isNullOrEmpty())) {
            adapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler()
            page++
            adapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                override fun onMoreShow() {
                    presenter.communityPost(page)
                }

            })
        }
        // Fills `real_url` before the rows are added: image posts (`post_type` 0) use each file's
        // URL, and other types use the video's image.
        data?.forEach {
            it.file_url.forEach { item ->
                if (it.post_type == 0)
                    it.real_url.add(item.file_url)
                else
                    it.real_url.add(item.video_image)
            }
        }
        adapter.addAll(data)
    }

    override fun onDelete(message: String?, code: Int, position: Int) {
        toast(this@TrendsActivity, message!!)
        if (code == 200) {
            // Removes the row at the position the presenter echoed back from `delCommunity`.
            adapter.remove(position)
        }
    }

    override fun onCollect(message: String?, code: Int, position: Int) {
        toast(this@TrendsActivity, message!!)
        if (code == 200) {
            (adapter.allData[position] as MineTrendsBean).is_collect =
                if ((adapter.allData[position] as MineTrendsBean).is_collect == 0) 1 else 0
            adapter.notifyItemChanged(position)
        }
    }

    override fun onLiked(message: String?, code: Int, position: Int, num: String?) {
        toast(this@TrendsActivity, message!!)
        if (code == 200) {
            (adapter.allData[position] as MineTrendsBean).praise_num = num
            adapter.notifyItemChanged(position)
        }
    }

    override fun showLoading() {
        // `isFirst` is cleared in `getList`, so only loads before the first list response use the
        // list's own progress view.
        if (isFirst) {
            easyRecyclerView.showProgress()
        } else {
            loading.show()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_trends
    }
}
