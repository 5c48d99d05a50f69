/*
 * Shows a paged list of activity entries for one type, loaded through the MineActCollection
 * presenter. Both initView and pull-to-refresh reset page to 1 and request the first page. getList
 * receives each page: it clears the list on page 1 and appends otherwise, then arms a load-more
 * callback that asks for the next page. Tapping a row opens its url in WebActivity, and the type
 * is kept in the fragment arguments so the fragment can be rebuilt with it.
 */
package com.telnebex.motorsport.custom_ui.mine.act;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineActBean;
import com.telnebex.motorsport.custom_presenter.mine.MineActCollection;
import com.telnebex.motorsport.custom_ui.mine.act.adapter.MineActAdapter;
import com.telnebex.motorsport.custom_ui.web.WebActivity;

import java.util.List;

public class MineActFragment extends BaseMvpFragment<MineActCollection.View, MineActCollection.Presenter> implements MineActCollection.View {

    private MineActAdapter actAdapter;
    private int type;

    /**
     * Stores type in the arguments as well as the field, because initData overwrites the field
     * from the arguments.
     */
    public MineActFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /** The system rebuilds a restored fragment with this one; the values come back from the arguments. */
    public MineActFragment() {
    }

    @Override
    public MineActCollection.Presenter initPresenter() {
        return new MineActCollection.Presenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        actAdapter = new MineActAdapter(context);
        easyRecyclerView.setAdapter(actAdapter);
        // The page=1 assignment inside the call resets the shared page counter before the first
        // page is requested, so getList treats the reply as a fresh list.
        presenter.active(type, page=1, "");
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.active(type, page=1, "");
            }
        });
        actAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                WebActivity.start(getActivity(), actAdapter.getAllData().get(position).getUrl());
            }
        });
    }

    @Override
    public void getList(List<MineActBean> list) {
        isFirst = false;
        if(page == 1) {
            actAdapter.clear();
        }
        // Paging ends only when the adapter already holds rows and the new page is empty. An empty
        // first page still takes the else branch, because the adapter was just cleared. Example:
        // page 1 returns 10 rows, so page becomes 2; if page 2 then returns none, showNoMore runs
        // and page stays 2. Either way, addAll below appends the list.
        if(actAdapter.getAllData().size() > 0 && (list == null || list.size() <= 0)) {
            actAdapter.showNoMore();
        } else {
            easyRecyclerView.showRecycler();
            // page advances after each page with rows, so the load-more callback asks for the page
            // after the one just received.
            page++;
            actAdapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.active(type, page, "");
                }
            });
        }
        actAdapter.addAll(list);
    }
}
