/*
 * Searches for users by typed text and lets the user add them, message them or open their details.
 * Pressing the keyboard's search action sends the text to the presenter, whose results replace the
 * list through getFriendsList. Add requests go back to the presenter, and their outcome arrives in
 * addSuccess.
 */
package com.telnebex.motorsport.custom_ui.community.add_friend

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.tools.ToastUtils
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.community.RecommentFriendsBean
import com.telnebex.motorsport.custom_presenter.community.RecommendFriendsCollection
import com.telnebex.motorsport.custom_ui.community.add_friend.adapter.AddFriendsAdapter
import com.telnebex.motorsport.nim.uikit.api.NimUIKit

class SearchFriendsActivity : BaseMvpActivity<RecommendFriendsCollection.View, RecommendFriendsCollection.Presenter>(), RecommendFriendsCollection.View {
    /**
     * Created in initView; initListener attaches its callbacks only if it already exists.
     */
    private var addFriendsAdapter: AddFriendsAdapter? = null

    override fun initPresenter(): RecommendFriendsCollection.Presenter {
        return RecommendFriendsCollection.Presenter()
    }

    override fun initData() {
    }

    override fun initView() {
        addFriendsAdapter = AddFriendsAdapter(R.layout.item_add_friends)
        easyRecyclerView.setAdapter(addFriendsAdapter)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_search_friends
    }

    override fun initListener() {
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled: non-empty text starts a search, then focus
                // and the keyboard are dropped and false is returned. Any other action returns
                // true, which consumes it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val content = textView.text.toString()
                    if (content != "") {
                        presenter.friendSearch(content)
                    }
                    findViewById<EditText>(R.id.etSearch).clearFocus()
                    hideInputMethodManager(textView)
                    return false
                }
                return true
            }
        })

        if (addFriendsAdapter != null) {
            addFriendsAdapter?.myClick = object : AddFriendsAdapter.MyClick {
                override fun onAdd(pos: Int) {
                    // pos indexes the adapter's current data, and the same position is passed on
                    // to addSuccess.
                    presenter.friendAdd(addFriendsAdapter!!.data[pos].user_sn, pos)
                }

                override fun sendMsg(userID: String?) {
                    NimUIKit.startP2PSession(context, userID, null)

                }
            }

            addFriendsAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // Opens the detail screen for the tapped user, identified by user_sn.
                    FriendsDetailActivity.startActivity(
                        context,
                        addFriendsAdapter!!.data[position].user_sn
                    )
                }
            })
        }
    }

    override fun getFriendsList(list: MutableList<RecommentFriendsBean>?) {
        // Replaces the whole list with the new results.
        addFriendsAdapter?.setNewData(list)
    }

    override fun addSuccess(code: Int, message: String?, position: Int) {
        // Only shows the server message, whatever the code; the row is not updated here, unlike on
        // the contacts screen.
        ToastUtils.s(context, message)
    }


}
