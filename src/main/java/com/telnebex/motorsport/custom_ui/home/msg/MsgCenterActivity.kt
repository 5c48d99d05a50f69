/*
 * Lists messages of one type, taken from the "type" extra, in a paged EasyRecyclerView and opens
 * MsgDetailActivity for a tapped item. initView asks for page 1. getMessageList then adds each
 * response and sets the load-more listener to fetch the next page. The refresh listener resets
 * page to 1, so the next response replaces the list.
 */
package com.telnebex.motorsport.custom_ui.home.msg

import android.content.Intent
import androidx.core.content.ContextCompat
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.HomeMsgListBean
import com.telnebex.motorsport.custom_presenter.home.HomeMsgListCollection
import com.telnebex.motorsport.custom_ui.home.msg.adapter.HomeNewsListAdapter
import kotlinx.android.synthetic.main.activity_list.*

class MsgCenterActivity : BaseMvpActivity<HomeMsgListCollection.View, HomeMsgListCollection.Presenter>(), HomeMsgListCollection.View {

    override fun getContentViewId(): Int {
        return R.layout.activity_list
    }
    lateinit var adapter: HomeNewsListAdapter
    var type: String? = ""
    override fun initPresenter(): HomeMsgListCollection.Presenter {
        return HomeMsgListCollection.Presenter()
    }

    override fun initData() {
        // This may be null when the extra is absent, and it is passed on unchanged to noticeList
        // and to the detail screen.
        type = intent.getStringExtra("type")
        titleBar.apply {
            setShowBorder(false)
            setBorderColor(ContextCompat.getColor(context, R.color.list_line))
            setBorderWidth(DisplayUtil.dip2px(context, 5f))
            setTitleText("消息中心")
        }

    }

    override fun initView() {
        adapter = HomeNewsListAdapter(context)
        easyRecyclerView.adapter = adapter
        page = 1
        presenter.noticeList(type, page)
    }

    override fun getMessageList(data: MutableList<HomeMsgListBean>?) {
        if (page == 1) {
            adapter.clear()
        }
        // Trace: page 1 returns 10 items into the just-cleared adapter, so the else branch runs
        // and page becomes 2. If page 2 then returns nothing, allData holds 10, showNoMore runs,
        // and page stays at 2. An empty first page still takes the else branch, because the
        // adapter was cleared.
        if (adapter.allData.size > 0 && (null == data || data.size <= 0)) {
            adapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler()
            // The page counter advances after each page, and the load-more listener then asks for
            // that next page.
            page++
            adapter.setOnMoreShowListener {
                presenter.noticeList(type, page)
            }
        }
        adapter.addAll(data)
    }

    override fun getMessageDetail(data: HomeMsgListBean?) {

    }

    // This reads adapter, so initView must already have built it, since reading an unset lateinit
    // property throws.
    override fun initListener() {
        easyRecyclerView.setRefreshListener {
            page = 1
            presenter.noticeList(type, page)
        }
        adapter.setOnItemClickListener { i ->
            val item  = adapter.allData[i]
            val msg_id = item.msg_id
            val intent = Intent(context, MsgDetailActivity::class.java)
            intent.putExtra("msg_id", msg_id)
            intent.putExtra("type", type)
            startAct(intent)
        }
    }

}
