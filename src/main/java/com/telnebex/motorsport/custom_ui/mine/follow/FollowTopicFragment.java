/*
 * Shows a paged list of followed topics fetched with type 2 through
 * MineFollowCollection.Presenter. A tap on a row opens the topic detail page in WebActivity. The
 * adapter's remove callback asks the presenter to cancel that follow, after which cancleSuccess
 * drops the row. Paging shares the inherited page counter between the first load, pull-to-refresh
 * and the load-more listener registered in getList.
 */
package com.telnebex.motorsport.custom_ui.mine.follow;

import com.telnebex.motorsport.api.FactoryInters;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineFollowBean;
import com.telnebex.motorsport.custom_presenter.mine.MineFollowCollection;
import com.telnebex.motorsport.custom_ui.mine.follow.adapter.FollowTopicAdapter;
import com.telnebex.motorsport.custom_ui.web.WebActivity;

import java.util.List;

public class FollowTopicFragment extends BaseMvpFragment<MineFollowCollection.View, MineFollowCollection.Presenter> implements MineFollowCollection.View {
    private FollowTopicAdapter adapter;
    int type = 2;

    @Override
    public MineFollowCollection.Presenter initPresenter() {
        return new MineFollowCollection.Presenter();
    }

    @Override
    protected void initView() {
        adapter = new FollowTopicAdapter(context);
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
        adapter.setMyClick(new FollowTopicAdapter.MyClick() {
            @Override
            public void remove(int position) {
                // The row's position is passed along with the id so the presenter can hand it back
                // to cancleSuccess for removal.
                MineFollowBean bean = adapter.getAllData().get(position);
                presenter.cancelFollow(type, bean.getId(), position);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MineFollowBean bean = adapter.getAllData().get(position);
                // The topic id is appended as an id query parameter to the detail URL from
                // FactoryInters.
                String url = FactoryInters.community_topic_detail + "?id=" + bean.getId();
                WebActivity.start(getActivity(), url);
            }
        });
    }

    @Override
    public void getList(List<MineFollowBean> data) {
        if (page == 1) {
            adapter.clear();
        }
        // Right after a first-page clear the list is empty, so this test fails and the else branch
        // runs even for an empty reply, still advancing page to 2. The no-more footer shows only
        // when rows exist and a reply brings none.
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
        if (code == 200) {
            // Only code 200 removes the row; the message is shown either way.
            adapter.remove(position);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }
}
