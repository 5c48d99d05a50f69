/*
 * Shows another user's profile: a header with name, region and time, fan count, and follow and
 * add-friend buttons, above a two-column grid of that user's posts. The user_sn extra picks the
 * user, initView asks the presenter for the profile, and the presenter answers through
 * getFriendInfo, onCollect, onAdd, onFollow and getImData. getFriendInfo fills isFriend, isFollow,
 * acc_token and user_id, which the header click handlers then read. Until it runs, those fields
 * keep their defaults of 0 and an empty string. The header TextViews are lateinit and assigned
 * only when the adapter binds the header, so code using them must run after that binding.
 */
package com.telnebex.motorsport.custom_ui.community.add_friend

import com.telnebex.motorsport.api.FactoryInters
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.coorchice.library.SuperTextView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.ImageLoad
import com.telnebex.base.util.StatusBarHelper
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.community.CreateImBean
import com.telnebex.motorsport.bean.community.FriendDetailBean
import com.telnebex.motorsport.custom_presenter.community.FriendDetailCollection
import com.telnebex.motorsport.custom_ui.community.add_friend.adapter.FriendsDetailAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.util.SpaceBaseItemDecoration
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.toast

import kotlinx.android.synthetic.main.activity_friends_detail.*

class FriendsDetailActivity : BaseMvpActivity<FriendDetailCollection.View, FriendDetailCollection.Presenter>(), FriendDetailCollection.View {

    companion object {
        /**
         * Only this extra supplies user_sn, which the activity reads lazily from its intent.
         */
        fun startActivity(context: Context, user_sn: String) {
            val intent = Intent(context, FriendsDetailActivity::class.java)
            intent.putExtra("user_sn", user_sn)
            context.startActivity(intent)
        }
    }

    lateinit var tvName: TextView
    lateinit var tvAddressAndTime: TextView
    lateinit var tvFansNum: SuperTextView
    lateinit var tvFollow: SuperTextView
    lateinit var tvAddFriend: SuperTextView

    override fun initPresenter(): FriendDetailCollection.Presenter {
        return FriendDetailCollection.Presenter()
    }

    override fun setStatusBar() {
        StatusBarHelper.setStatusBar(activity, StatusBarHelper.Translucent)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_friends_detail
    }

    override fun initData() {

    }

    override fun initView() {
        // The title bar is made as tall as the status bar plus the title, then padded down by the
        // status bar height, so its content sits below the translucent status bar that
        // setStatusBar turns on.
        StatusBarHelper.setStatusBarViewHeight(
            context, llTitle, StatusBarHelper.getStatusTitleBarHeight(
                context
            )
        )
        llTitle.setPadding(0, StatusBarHelper.getStatusBarHeight(context), 0, 0)
        // The blurred view mirrors ivBg, which getFriendInfo later fills with the avatar.
        blurringView.blurredView(ivBg)
        val padding = DisplayUtil.dip2px(context, 15f) // 左右边距
        val spaceTop = DisplayUtil.dip2px(context, 15f) //分割线
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The right padding is a third of the left, so a 15dp left inset gives 5dp on the right.
        recyclerView.setPadding(padding, 0, padding / 3, 0)
        recyclerView.addItemDecoration(SpaceBaseItemDecoration(context, spaceTop))
        // This replaces the LinearLayoutManager set above, so the list is laid out as a vertical
        // staggered grid with two spans.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.itemAnimator = null
        adapter =
            FriendsDetailAdapter(context)// adapter 都继承了RecyclerArrayAdapter，用法是一样的，当然你可以继承别的
        recyclerView.adapter = adapter
        // onBindView looks up the header's views and attaches their click handlers each time the
        // header is bound.
        adapter.addHeader(object : RecyclerArrayAdapter.ItemView {
            override fun onBindView(headerView: View) {
                tvName = headerView.findViewById(R.id.tvName)
                tvAddressAndTime = headerView.findViewById(R.id.tvAddressAndTime)
                tvFansNum = headerView.findViewById(R.id.tvFansNum)
                tvFollow = headerView.findViewById(R.id.tvFollow)
                tvAddFriend = headerView.findViewById(R.id.tvAddFriend)
                tvAddFriend.clickWithTrigger {
                    // When isFriend is 0 a friend request is sent. When it is 1, a chat opens if
                    // acc_token is non-empty; otherwise the presenter creates an IM account and
                    // reports back through getImData. Other values do nothing.
                    when (isFriend) {
                        0 -> {
                            presenter.friendAdd(user_sn)
                        }
                        1 -> {
                            if (acc_token != "") {
                                NimUIKit.startP2PSession(context, acc_token, user_sn, null)
                            } else {
                                presenter.createImUser(user_sn)
                            }
                        }
                    }
                }
                tvFollow.clickWithTrigger {
                    // The current isFollow picks follow or unfollow. user_id stays 0 until
                    // getFriendInfo has stored it.
                    if (isFollow == 0) {
                        presenter.friendFollow(user_id.toString())
                    } else {
                        presenter.cancelFollow(user_id.toString())
                    }
                }
            }

            override fun onCreateView(parent: ViewGroup?): View {
                return layoutInflater.inflate(R.layout.header_friends_detail, parent, false)
            }
        })
        // The profile response comes back through getFriendInfo.
        presenter.getFriendInfo(user_sn)
    }

    // lazy defers reading the intent until first use, which is after the activity has its intent.
    private val user_sn: String by lazy {
        intent.getStringExtra("user_sn")
    }
    private lateinit var adapter: FriendsDetailAdapter

    override fun initListener() {
        adapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The clicked position indexes adapter.allData and is cast to a post, whose id is
                // added as the query to the community detail address.
                val post = adapter.allData[position] as FriendDetailBean.PostBean
                WebActivity.start(
                    activity,
                    FactoryInters.community_detail + "?id=${post.id}"
                )
            }
        })
        adapter.setMyClick(object : FriendsDetailAdapter.MyClick {
            override fun collect(position: Int, isCollect: String?, id: Int) {
                // "1" means already collected, so the click removes it; any other value, null
                // included, adds it. The same position is passed on so onCollect can update that
                // item.
                if (isCollect == "1") {
                    presenter.cancelCollect(id, position)
                } else {
                    presenter.postCollectAdd(id, position)
                }
            }
        })
        ivBack.click { finish() }
    }

    var user_id: Int = 0

    @SuppressLint("SetTextI18n")
    override fun getFriendInfo(data: FriendDetailBean?) {
        // A null response leaves the screen as it was.
        if (data != null) {
            user_id = data.user_id
            this.acc_token = data.acc_id
            tvName.text = data.nickname
            tvAddressAndTime.text = "${data.region} ${data.add_time}"
            tvFansNum.text = "粉丝数:${data.follow_total}"
            // Backslashes become forward slashes, so a path like a\b.jpg is turned into a/b.jpg.
            // The same URL feeds both the blurred background and the round avatar.
            val url = "${Constant.IMAGE_URL}${data.avatar}".replace("\\", "/")
            ImageLoad.load(context, ivBg, url)
            fab.loadCircle(url)
            isFriend = data.is_friend
            setFriendStatus()
            isFollow = data.is_follow
            setFollowStatus()
            // Clearing first makes a repeated load replace the post list instead of adding to it.
            adapter.clear()
            adapter.addAll(data.post)
            // When is_user is 1, both action buttons are hidden; for any other value they are
            // shown.
            if (data.is_user == 1) {
                tvAddFriend.visibility = View.GONE
                tvFollow.visibility = View.GONE
            } else {
                tvAddFriend.visibility = View.VISIBLE
                tvFollow.visibility = View.VISIBLE
            }
        }
    }

    //1已关注
    var isFollow: Int = 0

    // 0 shows the accent-coloured follow label; any other value shows the grey followed label.
    private fun setFollowStatus() {
        if (isFollow == 0) {
            tvFollow.solid = ContextCompat.getColor(context, R.color.colorAccent)
            tvFollow.text = "关注"
        } else {
            tvFollow.solid = ContextCompat.getColor(context, R.color.gary)
            tvFollow.text = "已关注"
        }
    }

    //0未添加
    var isFriend: Int = 0

    // Both states use the same yellow and differ only in their label; other values leave the
    // button untouched.
    private fun setFriendStatus() {
        when (isFriend) {
            0 -> {
                tvAddFriend.solid = ContextCompat.getColor(context, R.color.colorYellow)
                tvAddFriend.text = "加好友"
            }
            1 -> {
                tvAddFriend.solid = ContextCompat.getColor(context, R.color.colorYellow)
                tvAddFriend.text = "发消息"
            }
        }
    }

    var acc_token: String? = ""
    // The message is shown whatever the code. Only on 200 is the new is_collect written into the
    // item at position, after which the whole list is redrawn.
    override fun onCollect(code: Int, message: String?, position: Int, is_collect: String?) {
        Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show()
        if (code == 200) {
            val it = adapter.allData[position]
            it.is_collect = is_collect
            adapter.notifyDataSetChanged()
        }
    }

    override fun onAdd(code: Int, message: String?) {
        toast(message!!)
    }

    override fun onFollow(code: Int, message: String?) {
        if (code == 200) {
            // On success the local state is flipped rather than fetched again; any other code
            // leaves isFollow and the button as they were.
            isFollow = if (isFollow == 0) {
                1
            } else {
                0
            }
            setFollowStatus()
        }
        toast(message!!)
    }

    /*
    * 创建IM账号
    * */
    override fun getImData(data: CreateImBean?) {
        // A non-empty acc_id from the new IM account opens the chat; an empty one shows a failure
        // toast.
        val token = data?.acc_id
        if (token!!.isNotEmpty()) {
            NimUIKit.startP2PSession(context, token, null)
        } else {
            toast("创建聊天服务失败,请联系客服")
        }
    }
}
