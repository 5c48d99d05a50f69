/*
 * Shows a paged list of practice courses for one id, loaded through the presenter one page at a
 * time. Pull-to-refresh restarts from page 1, and reaching the end of the list requests the next
 * page. getDataList is the one place that advances page, re-registers the load-more listener and
 * decides when to show the no-more footer.
 */
package com.telnebex.motorsport.custom_ui.mine.course;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.PracticeCourseBean;
import com.telnebex.motorsport.bean.mine.PracticeCourseTypeBean;
import com.telnebex.motorsport.custom_presenter.mine.PracticeCourseCollection;
import com.telnebex.motorsport.custom_ui.mine.course.adapter.PracticeCourseAdapter;

import java.util.List;

public class PracticeCourseFragment extends BaseMvpFragment<PracticeCourseCollection.View, PracticeCourseCollection.Presenter> implements PracticeCourseCollection.View {

    @Override
    public PracticeCourseCollection.Presenter initPresenter() {
        return new PracticeCourseCollection.Presenter();
    }


    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }

    int id = 0;

    /**
     * Keeps the id in the arguments bundle too, because initData reads it from there when the
     * system recreates the fragment.
     */
    public PracticeCourseFragment(int id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    /** The system rebuilds a restored fragment with this one; the values come back from the arguments. */
    public PracticeCourseFragment() {
    }

    private PracticeCourseAdapter adapter;

    @Override
    protected void initView() {
        adapter = new PracticeCourseAdapter(context);
        easyRecyclerView.setAdapter(adapter);
        // page is reset before the first request so getDataList treats the response as a first
        // page and clears old rows.
        page = 1;
        presenter.getList(id, page);
    }

    @Override
    protected void initData() {
        id = getArguments().getInt("id");
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing starts over at page 1, which makes getDataList clear the list before
                // adding.
                page = 1;
                presenter.getList(id, page);
            }
        });
    }

    @Override
    public void getDataList(List<PracticeCourseBean> list) {
        isFirst = false;
        // Trace: page 1 returns 10 rows, so page becomes 2 and reaching the end requests page 2.
        // Page 2 returns 4 rows, so page becomes 3. Page 3 returns none while rows exist, so the
        // no-more footer shows and page stays 3. An empty first page registers no load-more
        // listener.
        if (page == 1) {
            adapter.clear();
            if (list != null && list.size() > 0) {
                page++;
                adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                    @Override
                    public void onMoreShow() {
                        presenter.getList(id, page);
                    }
                });
            }
        } else {
            if (adapter.getAllData().size() > 0 && (list == null || list.size() <= 0)) {
                adapter.showNoMore();
            } else {
                easyRecyclerView.showRecycler();
                // page is advanced only after a non-empty page. The load-more listener then
                // requests that next page.
                page++;
                adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                    @Override
                    public void onMoreShow() {
                        presenter.getList(id, page);
                    }
                });
            }
        }

        // Rows are appended in every branch after the page bookkeeping; on page 1 the list was
        // cleared just before.
        adapter.addAll(list);
    }

    @Override
    public void getTypeList(List<PracticeCourseTypeBean> list) {

    }

}
