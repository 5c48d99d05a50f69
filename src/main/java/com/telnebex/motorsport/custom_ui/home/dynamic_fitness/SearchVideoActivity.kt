/*
 * Lists video or audio entries, chosen by the type extra, with pull-to-refresh, load-more paging
 * and a keyword search. Every request goes through the presenter's DynamicList with the current
 * type, page and name fields. Results return in getList, which clears the list on page 1, appends
 * on later pages and advances page, so these three paths share that state. A tapped video row
 * fetches its details and opens VideoActivity through getInfo, while an audio row opens a web
 * page. The collect button toggles a row's favourite state through the presenter and onCollect.
 */
package com.telnebex.motorsport.custom_ui.home.dynamic_fitness

import com.telnebex.motorsport.api.FactoryInters
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.AudioOrVideoListBean
import com.telnebex.motorsport.bean.home.VideoInfoBean
import com.telnebex.motorsport.custom_presenter.home.VideoCollection
import com.telnebex.motorsport.custom_ui.home.dynamic_fitness.adapter.VideoListAdapter
import com.telnebex.motorsport.custom_ui.video.VideoActivity
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_search_avideo.*

class SearchVideoActivity : BaseMvpActivity<VideoCollection.View, VideoCollection.Presenter>(),
    VideoCollection.View {
    override fun initPresenter(): VideoCollection.Presenter = VideoCollection.Presenter()
    override fun getContentViewId(): Int = R.layout.activity_search_avideo
    // Only 0 selects video behaviour; any other value takes the audio branches.
    private var type = 0
    override fun initData() {
        type = intent.getIntExtra("type", 0)
    }

    private lateinit var videoListAdapter: VideoListAdapter
    override fun initView() {
        (titleBar as TitleBar).setTitleText(if (type == 0) "视频" else "音频")
        easyRecyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context, R.color.list_line),
                DisplayUtil.dip2px(context, 1f), 0, 0
            )
        )
        videoListAdapter = VideoListAdapter(context, type)
        easyRecyclerView.adapter = videoListAdapter
        // The progress view stays up until the first getList reaches showRecycler. An empty first
        // result also gets there, because no rows are shown yet.
        easyRecyclerView.showProgress()
        refreshData()
    }

    override fun initListener() {
        easyRecyclerView.setRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
        videoListAdapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val id = (videoListAdapter.allData[position] as AudioOrVideoListBean).id
                if (type == 0) {
                    // 视频
                    presenter.DynamicInfo(id.toInt())

                } else {
                    // Audio is played in a web page, with the row id and type passed in the query
                    // string of audio_play.
                    WebActivity.start(activity,FactoryInters.audio_play + "?id=$id&type=$type")
                    // 音频
                }
            }

        })
        videoListAdapter.setMyClick(object : VideoListAdapter.MyClick {
            override fun onCollect(position: Int, id: String, collectState: Int) {
                // An is_collect value of 1 marks a collected row, so it is cancelled; any other
                // value adds it. onCollect later flips the stored state.
                if (collectState == 1) {
                    presenter.cancelSuccess(type, position, id.toInt())
                } else {
                    presenter.dynamicFollowAdd(id, position)
                }
            }

        })
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(et: Editable?) {
                if (et.toString() == "") {
                    // Clearing the field only resets name; the list is not reloaded until the next
                    // search or pull-to-refresh.
                    hideInputMethodManager(etSearch)
                    name = ""
                    titleBar.requestFocus()
                }
            }

        })
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    titleBar.requestFocus()
                    hideInputMethodManager(v!!)
                    // The query is trimmed, so a query of only spaces searches with an empty name.
                    name = v.text.toString().trim()
                    refreshData()
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false
            }

        })
    }

    private fun refreshData() {
        // Resetting page to 1 makes getList clear the adapter before it adds the new rows.
        page = 1
        presenter.DynamicList(type, page, name)
    }

    private var name = ""

    override fun getList(data: MutableList<AudioOrVideoListBean>?) {
        // Once the first result has arrived, isFirst is false, so showLoading shows the loading
        // dialog for later requests.
        isFirst = false
        if (name != "" && page > 1) toast(this, "没有更多${titleBar.titleView.text}")
        if (page == 1) {
            videoListAdapter.clear()
        }
        // With rows shown, an empty result ends paging with the no-more footer. Otherwise
        // page advances: after page 2 arrives, page becomes 3, and the next scroll to the end
        // requests page 3.
        if (videoListAdapter.allData.size > 0 && (data == null || data.size <= 0)) {
            videoListAdapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler()
            page++
            videoListAdapter.setOnMoreShowListener(object :
                EasyRecyclerAdapter.OnMoreShowListener {
                // This listener is set again on each load that is not the last. It reads page when
                // it fires, so it requests the value that was advanced just above.
                override fun onMoreShow() {
                    presenter.DynamicList(type, page, name)
                }

            })
        }
        videoListAdapter.addAll(data)
    }

    // 视频详情
    override fun getInfo(data: VideoInfoBean?) {
        if (data == null) {
            toast(this, "获取视频资源失败")
            return
        }
        val intent = Intent(context, VideoActivity::class.java)
        intent.putExtra("data", data)
        startAct(intent)
    }


    override fun onCollect(code: Int, message: String?, position: Int) {
        toast(this, message!!)
        // The toast shows the message for any code, but only code 200 updates the row.
        if (code == 200) {
            val bean = videoListAdapter.allData[position] as AudioOrVideoListBean
            // Flips between 1 and 2: a row at 1 becomes 2 after a successful cancel, and any other
            // value becomes 1 after a successful add.
            bean.is_collect =
                if ((videoListAdapter.allData[position] as AudioOrVideoListBean).is_collect == 1) 2 else 1
            videoListAdapter.notifyItemChanged(position)
        }
    }

    override fun showLoading() {
        if (!isFirst) loading.show()
    }
}
