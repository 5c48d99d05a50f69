/*
 * Shows a paged list of follow records fetched with type 3 through MineFollowCollection.Presenter
 * and opens a friend's detail screen when a row is tapped. initView asks for page 1 and
 * pull-to-refresh resets to page 1. Each getList callback appends the results and, when it
 * advances the page, registers a load-more listener that requests the next page. The page counter
 * is inherited and shared by all three request paths.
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
import com.telnebex.motorsport.custom_ui.mine.follow.adapter.FollowFensiAdapter;

import java.util.List;

public class FollowFensiFragment extends BaseMvpFragment<MineFollowCollection.View, MineFollowCollection.Presenter> implements MineFollowCollection.View {
    /**
     * Kind of follow list requested from the presenter; FollowTopicFragment uses 2 and
     * FollowUserFragment uses 1.
     */
    int type = 3;

    private FollowFensiAdapter adapter;

    @Override
    public MineFollowCollection.Presenter initPresenter() {
        return new MineFollowCollection.Presenter();
    }

    @Override
    protected void initView() {
        adapter = new FollowFensiAdapter(context);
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
                page = 1;
                presenter.myFollow(type, page);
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
        // A first-page reply replaces the list; an empty first page leaves page at 1 and registers
        // no load-more listener.
        if (page == 1) {
            adapter.clear();
            if (null != data && data.size() > 0) {
                page++;
                // onMoreShow reads page when it fires, so after the first non-empty reply it
                // requests page 2.
                adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                    @Override
                    public void onMoreShow() {
                        presenter.myFollow(type, page);
                    }
                });
            }
        } else {
            // On later pages, an empty reply with rows already shown ends paging with the no-more
            // footer, while any other reply advances page and re-registers the same listener.
            if (adapter.getAllData().size() > 0) {
                if (null == data || data.size() <= 0) {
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
        }

        adapter.addAll(data);
    }

    @Override
    public void cancleSuccess(int code, String string, int position) {
        // The server message is shown for any code, but the row is removed only when code is 200,
        // at the position handed back by the presenter.
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        if (code == 200) {
            adapter.remove(position);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }
}
