/*
 * Shows the friend-request count on the shared message layout and opens FriendsApplyActivity when
 * that row is tapped. It calls staffInfo(1) on its presenter in every onResume, so the count is
 * asked for again each time the screen comes back to the front. getMessageList writes any
 * HomeSystemMsgBean it receives into tvFriendMsg.
 */
package com.telnebex.motorsport.custom_ui.home.msg

import android.view.View
import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.HomeSystemMsgBean
import com.telnebex.motorsport.custom_presenter.home.HomeMsgCollection
import com.telnebex.motorsport.custom_ui.community.add_friend.FriendsApplyActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import kotlinx.android.synthetic.main.fragment_home_msg.*

class HomeFriendMsgFragment : BaseMvpFragment<HomeMsgCollection.View, HomeMsgCollection.Presenter>(),
    HomeMsgCollection.View {
    override fun initPresenter(): HomeMsgCollection.Presenter {
        return HomeMsgCollection.Presenter()
    }

    override fun initData() {
    }

    override fun initView() {
        // The layout is shared with HomeSystemMsgFragment, and this fragment turns on only the
        // friend section, llFriendMsg.
        llFriendMsg.visibility = View.VISIBLE

    }

    override fun onResume() {
        super.onResume()
        presenter.staffInfo(1)
    }

    override fun initListener() {
        llFriendMsg.clickWithTrigger {
            startAct(FriendsApplyActivity::class.java)

        }
    }

    override fun getMessageList(data: HomeSystemMsgBean?) {
        data?.let {
            tvFriendMsg.text = it.friend.toString()
            // A zero count hides the badge, so a number appears only when there is at least one
            // request. For example, friend = 2 shows "2".
            tvFriendMsg.visibility = if (it.friend == 0) View.GONE else View.VISIBLE

        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_home_msg
    }
}
