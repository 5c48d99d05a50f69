/*
 * Lets the user pick a topic for a community post and hands it back to the caller as "topic_id"
 * and "topic_name" extras with RESULT_OK. On start it asks the presenter for topic categories, and
 * getTypeList marks the first category selected and requests its topics. Those topics arrive in
 * getTopicList and fill the right-hand list. Typing in the search box swaps the recommendation
 * panel for a search list, fed by the same presenter call with a search string. A tap on a topic,
 * a search hit or the no-topic option closes the screen with the chosen result.
 */
package com.telnebex.motorsport.custom_ui.community.posting.topics

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.community.TopicListBean
import com.telnebex.motorsport.bean.community.TownTalkBean
import com.telnebex.motorsport.custom_presenter.community.TownTalkListCollection
import com.telnebex.motorsport.custom_ui.community.posting.topics.adapter.RecommendTopicTypeAdapter
import com.telnebex.motorsport.custom_ui.community.posting.topics.adapter.TopicsResultAdapter
import com.telnebex.motorsport.util.DrawableUtil
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_add_topics.*

class AddTopicsActivity : BaseMvpActivity<TownTalkListCollection.View, TownTalkListCollection.Presenter>()
    , TownTalkListCollection.View {

	private lateinit var recommendTopicTypeAdapter: RecommendTopicTypeAdapter
	private lateinit var topicsResultAdapter: TopicsResultAdapter
	lateinit var searchResultAdapter: TopicsResultAdapter
	// Holds the no-topic checkbox state that picks the left drawable of tvNoTopics.
	private var isNoTopic = false

	override fun initPresenter() = TownTalkListCollection.Presenter()

	override fun getContentViewId() = R.layout.activity_add_topics

	override fun initData() {

	}

	override fun initView() {
		rvLeft!!.layoutManager = LinearLayoutManager(context)
		rvRight!!.layoutManager = LinearLayoutManager(context)
		// Right-list dividers span the full row width (0dp side insets), while the search list
		// below insets them 15dp on each side.
		rvRight!!.addItemDecoration(
			DividerDecoration(ContextCompat.getColor(context, R.color.list_line), DisplayUtil.dip2px(context, 0.8f)
				, DisplayUtil.dip2px(context, 0f), DisplayUtil.dip2px(context, 0f)))
		rvSearch!!.layoutManager = LinearLayoutManager(context)
		rvSearch!!.addItemDecoration(
			DividerDecoration(ContextCompat.getColor(context, R.color.list_line), DisplayUtil.dip2px(context, 0.8f)
				, DisplayUtil.dip2px(context, 15f), DisplayUtil.dip2px(context, 15f)))
		recommendTopicTypeAdapter = RecommendTopicTypeAdapter(R.layout.item_recommend_topic_type)
		rvLeft!!.adapter = recommendTopicTypeAdapter
		topicsResultAdapter = TopicsResultAdapter(R.layout.item_topics_result)
		rvRight!!.adapter = topicsResultAdapter
		searchResultAdapter = TopicsResultAdapter(R.layout.item_topics_result)
		rvSearch!!.adapter = searchResultAdapter
		// The no-argument call starts category loading, and its results come back through
		// getTypeList.
		presenter.TopticCategory()
	}

	override fun initListener() {
		// Returns topic_id "0" with a fixed label to mean the post joins no topic, and the screen
		// closes right after the drawable is toggled.
		click(tvNoTopics) {
			isNoTopic = !isNoTopic
			DrawableUtil.setLeftDrawable(tvNoTopics,
				if (isNoTopic)
					ContextCompat.getDrawable(context, R.drawable.ic_has_check)
				else
					ContextCompat.getDrawable(context, R.drawable.ic_un_check))
			val intent = Intent()
			intent.putExtra("topic_name", "不参与话题")
			intent.putExtra("topic_id", "0")
			setResult(Activity.RESULT_OK, intent)
			finish()
		}

		etSearch!!.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(editable: Editable?) {
				val result = editable.toString()
				// Any non-empty text runs a search with an empty category id, and clearing the box
				// brings back the recommendation panel.
				if (result != "" || result.length > 1) {
					rvSearch!!.visibility = View.VISIBLE
					llRecommend!!.visibility = View.GONE
					presenter.TopticCategory("", result)
				} else {
					rvSearch!!.visibility = View.GONE
					llRecommend!!.visibility = View.VISIBLE
					etSearch!!.clearFocus()
				}
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

			}
		})

		// Both topic lists return the tapped row's id and title in the same way and then close the
		// screen.
		searchResultAdapter.setOnItemClickListener { adapter, _, position ->
			val list = adapter.data as MutableList<TopicListBean>
			val intent = Intent()
			intent.putExtra("topic_id", (list[position] as TopicListBean).id)
			intent.putExtra("topic_name", (list[position] as TopicListBean).title)
			setResult(Activity.RESULT_OK, intent)
			finish()
		}

		topicsResultAdapter.setOnItemClickListener { adapter, _, position ->
			val list = adapter.data as MutableList<TopicListBean>
			val intent = Intent()
			intent.putExtra("topic_id", (list[position] as TopicListBean).id)
			intent.putExtra("topic_name", (list[position] as TopicListBean).title)
			setResult(Activity.RESULT_OK, intent)
			finish()
		}

		// Picking a category reloads its topics and sets the select flag on the tapped row only,
		// then rebinds the list so the highlight redraws.
		recommendTopicTypeAdapter.setOnItemClickListener { adapter, view, position ->
			val list = adapter.data as MutableList<TownTalkBean>
			val id = (list[position] as TownTalkBean).id
			presenter.TopticCategory(id, "")
			list.forEachIndexed { index, townTalkBean ->
				townTalkBean.select = index == position
			}
			recommendTopicTypeAdapter.setNewData(list)
		}
	}

	override fun getTypeList(list: MutableList<TownTalkBean>?) {
		// Throws if the presenter passes null, and an empty list just clears the left column
		// without requesting any topics.
		if (list!!.size > 0) {
			list[0].select = true
			val id = list[0].id
			presenter.TopticCategory(id, "")
		}
		recommendTopicTypeAdapter.setNewData(list)
	}


	override fun getTopicList(list: MutableList<TopicListBean>?, txt: String?) {
		// An empty txt marks a category listing. A search result is shown only while the box still
		// holds text, so a response that arrives after the box was cleared does not reopen the
		// search list.
		if (txt == "") {
			topicsResultAdapter.setNewData(list)
			rvSearch.visibility = View.GONE
			llRecommend.visibility = View.VISIBLE
		} else if (etSearch!!.text.toString() != "") {
			searchResultAdapter.setNewData(list!!)
			rvSearch!!.visibility = View.VISIBLE
			llRecommend!!.visibility = View.GONE
		}
	}

	// Shows an input popup and echoes the entered text in a toast, without sending anything to the
	// presenter.
	private fun openEditDialog() {
		val input = XPopup.Builder(context)
			.asInputConfirm("创建自定义话题对话框", ""
				, object : OnInputConfirmListener {
					override fun onConfirm(text: String?) {
						toast(this@AddTopicsActivity, "input text: $text")
					}
				})
		input.show()
	}


}
