/*
 * Shows one message's title, time and content. It fetches them with noticeDetail, using the msg_id
 * and type extras passed by MsgCenterActivity.
 */
package com.telnebex.motorsport.custom_ui.home.msg

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.HomeMsgListBean
import com.telnebex.motorsport.custom_presenter.home.HomeMsgListCollection
import kotlinx.android.synthetic.main.activity_msg_detail.*

class MsgDetailActivity : BaseMvpActivity<HomeMsgListCollection.View, HomeMsgListCollection.Presenter>(), HomeMsgListCollection.View {
    // Both values are read from the intent on first use, in initView. A missing msg_id becomes 0
    // and a missing type stays null.
    val msg_id: Int by lazy { intent.getIntExtra("msg_id", 0) }
    val type: String? by lazy { intent.getStringExtra("type") }
    override fun getContentViewId(): Int {
        return R.layout.activity_msg_detail
    }

    override fun initPresenter(): HomeMsgListCollection.Presenter {
        return HomeMsgListCollection.Presenter()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        presenter.noticeDetail(type, msg_id)
    }

    // This is unused here, since this screen only acts on the detail callback of the shared view
    // interface.
    override fun getMessageList(data: MutableList<HomeMsgListBean>?) {

    }

    override fun getMessageDetail(data: HomeMsgListBean?) {
        // A null bean leaves all three text views unchanged.
        data?.let {
            tvTitle.text = it.title
            tvTime.text = it.add_time
            tvContent.text = it.content
        }
    }
}
