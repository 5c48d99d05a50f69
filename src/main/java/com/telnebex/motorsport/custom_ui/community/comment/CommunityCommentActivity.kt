/*
 * Shows the comments of one post and lets the user add a new one. The post id from the launching
 * intent drives the first load through the presenter. Each add that the presenter reports with
 * code 200 reloads the whole list.
 */
package com.telnebex.motorsport.custom_ui.community.comment

import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.community.CommunityCommentListBean
import com.telnebex.motorsport.custom_presenter.community.CommunityCommentCollection
import com.telnebex.motorsport.custom_ui.community.comment.adapter.CommunityCommentAdapter
import com.telnebex.motorsport.util.ext.toast

class CommunityCommentActivity : BaseMvpActivity<CommunityCommentCollection.View, CommunityCommentCollection.Presenter>(),
  CommunityCommentCollection.View {

  lateinit var adapter: CommunityCommentAdapter

  /**
   * Falls back to 1 when the launching intent carries no "post_id" extra; initData overwrites it
   * from the intent.
   */
  var post_id: Int = 1

  override fun initPresenter() = CommunityCommentCollection.Presenter()

  override fun initData() {
    post_id = intent.getIntExtra("post_id", 1)
  }

  override fun initView() {
    adapter = CommunityCommentAdapter(context)
    easyRecyclerView.adapter = adapter
    presenter.commentInfo(post_id)
  }

  override fun initListener() {
    findViewById<EditText>(R.id.etContent).setOnEditorActionListener { v, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        hideInputMethodManager(v)
        // The text is read here, before the next line clears the field, so the add request gets
        // what the user typed.
        presenter.commentAdd(post_id, v.text.toString())
        findViewById<EditText>(R.id.etContent).setText("")
        findViewById<TitleBar>(R.id.titleBar).requestFocus()
      }
      // Returning false leaves the editor action unconsumed for every action id, including send.
      return@setOnEditorActionListener false
    }
  }

  override fun getCommentList(list: MutableList<CommunityCommentListBean>?) {
    // Once a list has arrived, showLoading switches from the list's progress view to the loading
    // dialog.
    isFirst = false
    // Clearing before adding replaces the shown comments, so a reload after an add does not
    // duplicate entries.
    adapter.clear()
    adapter.addAll(list)
  }

  override fun commentSuccess(code: Int, message: String?) {
    toast(this, message!!)
    if (code == 200)
      // Only code 200 triggers a reload; any other code only shows the message.
      presenter.commentInfo(post_id)
  }

  override fun showLoading() {
    if (isFirst) easyRecyclerView.showProgress()
    else loading.show()
  }

  override fun getContentViewId(): Int = R.layout.activity_comment
}
