/*
 * Shows a paged list of followed users fetched with type 1 through MineFollowCollection.Presenter.
 * Tapping a row opens the friend detail screen for its user_sn. The adapter's remove callback
 * cancels that follow by id, and cancleSuccess removes the row once the presenter reports code
 * 200. getList uses the same paging rule as FollowTopicFragment, driven by the inherited page
 * counter.
 */
package com.telnebex.motorsport.custom_ui.mine.follow;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineFollowBean;
import com.telnebex.motorsport.custom_presenter.mine.MineFollowCollection;
import com.telnebex.motorsport.custom_ui.community.add_friend.FriendsDetailActivity;
import com.telnebex.motorsport.custom_ui.mine.follow.adapter.FollowUserAdapter;

import java.util.List;

public class FollowUserFragment extends BaseMvpFragment<MineFollowCollection.View, MineFollowCollection.Presenter> implements MineFollowCollection.View {
    private FollowUserAdapter adapter;
    int type = 1;


    @Override
    public MineFollowCollection.Presenter initPresenter() {
        return new MineFollowCollection.Presenter();
    }

    @Override
    protected void initView() {
        adapter = new FollowUserAdapter(context);
        easyRecyclerView.setAdapter(adapter);
        page = 1;
        presenter.myFollow(type, page);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which makes the next getList clear the adapter
                // before adding.
                page = 1;
                presenter.myFollow(type, page);
            }
        });

        adapter.setMyClick(new FollowUserAdapter.MyClick() {
            @Override
            public void remove(int position) {
                // Looks the bean up by the clicked position in the current data; that same
                // position comes back in cancleSuccess.
                MineFollowBean bean = adapter.getAllData().get(position);
                presenter.cancelFollow(type, bean.getId(), position);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MineFollowBean bean = adapter.getAllData().get(position);
                String user_sn = bean.getUser_sn();
                FriendsDetailActivity.Companion.startActivity(context, user_sn);
            }
        });
    }

    @Override
    public void getList(List<MineFollowBean> data) {
        if (page == 1) {
            adapter.clear();
        }
        // A reply with no rows stops paging only if rows are already shown; on the first page the
        // cleared list makes it advance anyway. Each advance re-registers a listener that requests
        // the new page value.
        if (adapter.getAllData().size() > 0 && (null == data || data.size() <= 0)) {
            adapter.showNoMore();
        } else {
            easyRecyclerView.showRecycler();
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.myFollow(type, page);
                }
            });
        }

        adapter.addAll(data);
    }

    @Override
    public void cancleSuccess(int code, String string, int position) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        // A non-200 code leaves the row in place after the message is shown.
        if (code == 200) {
            adapter.remove(position);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }
}
