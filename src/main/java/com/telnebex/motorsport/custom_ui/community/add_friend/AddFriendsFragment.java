/*
 * Shows a paged list of recommended users of one type and lets the user open a profile, send a
 * friend request or start a chat. The constructor puts the type into the arguments, and initData
 * reads it back from there, so it is restored when the system rebuilds the fragment through the
 * empty constructor. initView asks the presenter for page 1. Each load-more request raises the
 * page counter and asks again. getFriendsList then replaces or appends rows depending on that
 * counter. Button taps come back through the adapter's MyClick callback, which picks adding or
 * messaging from the row's friend flag.
 */
package com.telnebex.motorsport.custom_ui.community.add_friend;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastUtils;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.RecommentFriendsBean;
import com.telnebex.motorsport.custom_presenter.community.RecommendFriendsCollection;
import com.telnebex.motorsport.custom_ui.community.add_friend.adapter.AddFriendsAdapter;
import com.telnebex.motorsport.nim.uikit.api.NimUIKit;

import java.util.List;

public class AddFriendsFragment extends BaseMvpFragment<RecommendFriendsCollection.View, RecommendFriendsCollection.Presenter> implements RecommendFriendsCollection.View {
    private AddFriendsAdapter addFriendsAdapter;
    /**
     * Passed to every friendList call to choose which list the presenter loads.
     */
    int type = 0;
    public AddFriendsFragment(int type) {
        this.type = type;
        // The arguments copy matters because a rebuilt fragment goes through the empty
        // constructor, which leaves the field at 0 until initData reads it back.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /** The system rebuilds a restored fragment with this one; the values come back from the arguments. */
    public AddFriendsFragment() {
    }

    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }

    @Override
    public RecommendFriendsCollection.Presenter initPresenter() {
        return new RecommendFriendsCollection.Presenter();
    }

    @Override
    protected void initView() {
        addFriendsAdapter = new AddFriendsAdapter(R.layout.item_add_friends);
        easyRecyclerView.setAdapter(addFriendsAdapter);
        // Resetting to 1 makes getFriendsList treat the first response as a full replacement
        // rather than an appended page.
        page = 1;
        presenter.friendList(type, page);
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    protected void initListener() {
        addFriendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reading the adapter's current data means the position also maps correctly to
                // rows added by later pages.
                List<RecommentFriendsBean> list = adapter.getData();
                FriendsDetailActivity.Companion.startActivity(context, list.get(position).getUser_sn());
            }
        });

        addFriendsAdapter.setMyClick(new AddFriendsAdapter.MyClick() {
            @Override
            public void onAdd(int position) {
                List<RecommentFriendsBean> list = addFriendsAdapter.getData();
                // The row position goes along with the user id so the presenter's addSuccess
                // callback can say which row the request was for.
                presenter.friendAdd(list.get(position).getUser_sn(), position);
            }

            @Override
            public void sendMsg(String accId) {
                NimUIKit.startP2PSession(context, accId, null);
            }
        });

        addFriendsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter goes up before the request, so with pages 1 and 2 loaded the next
                // call asks for page 3.
                page++;
                presenter.friendList(type, page);
            }
        }, easyRecyclerView.getRecyclerView());
    }

    @Override
    public void getFriendsList(List<RecommentFriendsBean> list) {
        // An empty response ends load-more and returns early, so on page 1 the adapter keeps
        // whatever data it already held.
        if (list.isEmpty()) {
            addFriendsAdapter.loadMoreEnd();
            return;
        }
        // Page 1 swaps in the whole data set; later pages are appended and loading is re-armed
        // with loadMoreComplete.
        if (page == 1) {
            addFriendsAdapter.setNewData(list);
        } else {
            addFriendsAdapter.addData(list);
            addFriendsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void addSuccess(int position, String message, int id) {
        ToastUtils.s(context, message);
    }
}
