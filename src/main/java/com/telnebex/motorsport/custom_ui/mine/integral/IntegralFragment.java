/*
 * Shows one kind of points history, picked by type, as a paged list with pull-to-refresh. The type
 * is also passed to the adapter. The fragment asks the presenter for a page. getData then receives
 * the result, pushes the total to the host IntegralActivity, and appends rows. While results keep
 * arriving, it raises page and installs a load-more listener that requests the next page. Refresh
 * resets page to 1, and the next response clears the list before adding rows.
 */
package com.telnebex.motorsport.custom_ui.mine.integral;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineIntegralBean;
import com.telnebex.motorsport.custom_presenter.mine.MineIntegralCollection;
import com.telnebex.motorsport.custom_ui.mine.integral.adapter.IntegralAdapter;

public class IntegralFragment extends BaseMvpFragment<MineIntegralCollection.View, MineIntegralCollection.Presenter> implements MineIntegralCollection.View {

    private IntegralAdapter adapter;
    private View view;
    public IntegralActivity activity;

    /**
     * type is stored in the arguments so that a fragment rebuilt through the no-arg constructor
     * gets it back in initData.
     */
    public IntegralFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /** The system rebuilds a restored fragment with this one; the values come back from the arguments. */
    public IntegralFragment() {
    }

    /**
     * This initializer runs before any constructor body, so it does not overwrite the value the
     * int constructor sets.
     */
    int type = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_integral;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initData() {
        // Reads type back from the arguments. This works for both constructors, because only the
        // int one writes the key, and getInt falls back to 0 when it is missing.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        adapter = new IntegralAdapter(context, type);
        easyRecyclerView.setAdapter(adapter);
        // Loading always starts from page 1.
        page = 1;
        presenter.myIntegral(type, page);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.myIntegral(type, page);
            }
        });
    }

    @Override
    public MineIntegralCollection.Presenter initPresenter() {
        return new MineIntegralCollection.Presenter();
    }

    @Override
    public void getData(MineIntegralBean bean) {
        // The total is sent to the host on every page, not only the first.
        activity.setIntegral(bean.getTotal_integral());
        if (page == 1) {
            // Clearing before the size check means that on page 1 the check sees an empty list. A
            // first page therefore always takes the else branch, even when it comes back empty.
            adapter.clear();
        }
        // The end of the list is reached only when earlier rows exist and this page has none. For
        // example, a page-3 response with zero items shows "no more" and leaves page at 3.
        if (adapter.getAllData().size() > 0 && (bean.getIntegral() == null || bean.getIntegral().size() <= 0)) {
            adapter.showNoMore();
        } else {
            easyRecyclerView.showRecycler();
            // page now names the next page to request. After page 1 loads, page is 2, and
            // scrolling to the footer asks for page 2.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.myIntegral(type, page);
                }
            });
        }
        // Rows are added after the branch, so the page's items are shown in both cases.
        adapter.addAll(bean.getIntegral());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an IntegralActivity makes this cast throw ClassCastException.
        activity = (IntegralActivity) context;
    }
}
