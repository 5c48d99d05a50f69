/*
 * Shows unread counts per category (fans, comment, praise, shop, system) on the shared message
 * layout and sends each row to MsgCenterActivity. Counts are asked for once, with staffInfo(0)
 * from initView, and getMessageList writes them. Tapping a row passes that row's type string to
 * toPage and hides its badge at once, without a new request. The badge stays hidden until a later
 * getMessageList call sets it again.
 */
package com.telnebex.motorsport.custom_ui.home.msg

import android.content.Intent
import android.view.View
import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.HomeSystemMsgBean
import com.telnebex.motorsport.custom_presenter.home.HomeMsgCollection
import com.telnebex.motorsport.util.ext.clickWithTrigger
import kotlinx.android.synthetic.main.fragment_home_msg.*

class HomeSystemMsgFragment : BaseMvpFragment<HomeMsgCollection.View, HomeMsgCollection.Presenter>(),
    HomeMsgCollection.View {
    override fun initPresenter(): HomeMsgCollection.Presenter {
        return HomeMsgCollection.Presenter()
    }

    override fun initData() {
    }

    override fun initView() {
        // Only the llMsg section of the shared layout is turned on here, while
        // HomeFriendMsgFragment uses llFriendMsg.
        llMsg.visibility = View.VISIBLE
        presenter.staffInfo(0)

    }

    override fun initListener() {
        llFsMsg.clickWithTrigger {
            toPage("fans")
            tvFsMsg.visibility = View.GONE

        }
        llPlMsg.clickWithTrigger {
            toPage("comment")
            tvPlMsg.visibility = View.GONE

        }
        llDzMsg.clickWithTrigger {
            toPage("praise")
            tvDzMsg.visibility = View.GONE

        }
        llScMsg.clickWithTrigger {
            toPage("shop")
            tvScMsg.visibility = View.GONE

        }
        llXtMsg.clickWithTrigger {
            toPage("system")
            tvXtMsg.visibility = View.GONE

        }
    }

    // A null bean leaves every badge as it was. Otherwise each count is shown as text and its
    // badge is hidden at zero. For example, fans = 5 and praise = 0 shows "5" on tvFsMsg and hides
    // tvDzMsg.
    override fun getMessageList(data: HomeSystemMsgBean?) {
        data?.let {
            tvFsMsg.text = it.fans.toString()
            tvFsMsg.visibility = if (it.fans == 0) View.GONE else View.VISIBLE
            tvPlMsg.text = it.comment.toString()
            tvPlMsg.visibility = if (it.comment == 0) View.GONE else View.VISIBLE
            tvDzMsg.text = it.praise.toString()
            tvDzMsg.visibility = if (it.praise == 0) View.GONE else View.VISIBLE
            tvScMsg.text = it.shop.toString()
            tvScMsg.visibility = if (it.shop == 0) View.GONE else View.VISIBLE
            tvXtMsg.text = it.system.toString()
            tvXtMsg.visibility = if (it.system == 0) View.GONE else View.VISIBLE

        }
    }

    // The type string is the only extra MsgCenterActivity reads, and it forwards it to both its
    // list request and the detail screen.
    private fun toPage(type: String) {
        val intent = Intent(context, MsgCenterActivity::class.java)
        intent.putExtra("type", type)
        startAct(intent)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_home_msg
    }
}
