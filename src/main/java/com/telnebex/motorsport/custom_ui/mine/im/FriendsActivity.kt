/*
 * Lists the user's contacts in pages, with a search box, and opens a chat with the tapped contact.
 * presenter.socialList(source, page) replies through getData, which fills the adapter and hooks a
 * load-more callback that asks for the next page. A tapped row with an account id starts a chat at
 * once. Otherwise presenter.createImUser is called, and its reply in getImData starts the chat.
 * source, page and user_sn carry state between these async callbacks.
 */
package com.telnebex.motorsport.custom_ui.mine.im

import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.community.CreateImBean
import com.telnebex.motorsport.bean.mine.SportImBean
import com.telnebex.motorsport.custom_presenter.mine.SportImCollection
import com.telnebex.motorsport.custom_ui.community.add_friend.FriendsDetailActivity
import com.telnebex.motorsport.custom_ui.mine.im.adapter.FriendsListAdapter
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.nim.uikit.impl.cache.DataCacheManager
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_friends.*

class FriendsActivity : BaseMvpActivity<SportImCollection.View, SportImCollection.Presenter>(), SportImCollection.View {
    override fun getContentViewId(): Int {
        return R.layout.activity_friends
    }

    override fun initPresenter(): SportImCollection.Presenter {
        return SportImCollection.Presenter()
    }

    // Created in initView. initListener attaches handlers to it, so initView must run first.
    lateinit var friendsListAdapter: FriendsListAdapter
    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerDecoration(ContextCompat.getColor(context, R.color.list_line), DisplayUtil.dip2px(context, 1f), 0, 0))
        friendsListAdapter = FriendsListAdapter(context)
        recyclerView.adapter = friendsListAdapter
        page = 1
        presenter.socialList(source, page)
        DataCacheManager.clearDataCache()
    }

    override fun initListener() {
        friendsListAdapter.setOnItemClickListener { position ->
            user_sn = friendsListAdapter.allData[position].user_sn
            // A non-empty acc_id means the contact already has a chat account, so no create call
            // is needed.
            if (friendsListAdapter.allData[position].acc_id.length> 0) {
                NimUIKit.startP2PSession(context, friendsListAdapter.allData[position].acc_id, user_sn, null)
            } else {
                presenter.createImUser(friendsListAdapter.allData[position].user_sn)
            }
        }
        friendsListAdapter.setMyClick(object : FriendsListAdapter.MyClick {
            override fun onDetail(sn: String) {
                // Tapping the detail control opens the contact's profile instead of a chat.
                FriendsDetailActivity.startActivity(context, sn)
            }
        })
        etSearch.setOnEditorActionListener { view, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // A search starts again from page 1, which clears the list.
                    source = view.text.toString()
                    page = 1
                    presenter.socialList(source, page)
                    true
                }
                else -> false
            }
        }
    }

    // The current search text, reused by every load-more request. It is empty for the unfiltered
    // list.
    var source = ""
    var userList: MutableList<SportImBean?> = ArrayList()

    override fun initData() {}

    override fun getData(bean: List<SportImBean?>?) {
        userList = (bean as MutableList<SportImBean?>?)!!
        isFirst = false
        // A page-1 reply replaces the rows; later pages append to them.
        if (page == 1) {
            friendsListAdapter.clear()
        }
        // An empty reply with rows already shown ends paging. Otherwise page
        // advances, and the next scroll to the end fetches it with the same source.
        if (friendsListAdapter.allData.size > 0 && (bean == null || bean.size == 0)) {
            friendsListAdapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler();
            page++
            friendsListAdapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                override fun onMoreShow() {
                    presenter.socialList(source, page)
                }
            })
        }
        // Rows are added after the check, so the size test sees only the rows shown earlier.
        friendsListAdapter.addAll(bean)
    }

    // The sn of the last tapped contact, passed along when the chat opens.
    var user_sn = ""
    override fun getImData(data: CreateImBean?) {
        // An empty acc_id means no chat account came back, so the user gets an error toast instead
        // of a session.
        if (data!!.acc_id.length > 0) {
            NimUIKit.startP2PSession(context, data.acc_id, user_sn, null)
        } else {
            toast(this, "创建聊天服务失败,请联系客服")
        }

    }
}
