/*
 * Shows one type of wallet log as a paged list under a header, and passes the balance up to the
 * host WalletActivity. The type is stored in the fragment arguments so it survives re-creation,
 * and initData reads it back. initView builds the adapter and asks the presenter for page 1. Each
 * presenter answer arrives in getList, which replaces the list on page 1 and appends on later
 * pages, advancing page and wiring the load-more listener to request the next one. Pull-to-refresh
 * restarts at page 1.
 */
package com.telnebex.motorsport.custom_ui.mine.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.WalletBean;
import com.telnebex.motorsport.custom_presenter.mine.WalletCollection;
import com.telnebex.motorsport.custom_ui.mine.wallet.adapter.WalletAdapter;

public class WalletFragment extends BaseMvpFragment<WalletCollection.View, WalletCollection.Presenter> implements WalletCollection.View {
    private View view;
    private WalletAdapter adapter;
    int type = 0;
    WalletActivity activity;

    /**
     * Stores type both in the field and in the arguments Bundle, because only the arguments come
     * back when the system recreates the fragment through the empty constructor.
     */
    public WalletFragment(int type){
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /** The system rebuilds a restored fragment with this one; the values come back from the arguments. */
    public WalletFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initData() {
        // Relies on the arguments written by the int constructor or restored by the system; the
        // field is overwritten from them here.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        adapter = new WalletAdapter(context);
        easyRecyclerView.setAdapter(adapter);
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view1 = getLayoutInflater().inflate(R.layout.header_wallet,null);
                return view1;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        // Initial load; the answer comes back through getList.
        refreshData();
    }

    public void refreshData() {
        // Every refresh restarts paging; getList treats page 1 as a refresh and clears the
        // adapter.
        page=1;
        presenter.myWwallet(type, page);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(() -> {
            refreshData();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }

    @Override
    public WalletCollection.Presenter initPresenter() {
        return new WalletCollection.Presenter();
    }

    @Override
    public void getList(WalletBean beanS) {
        isFirst = false;
        if (page == 1) {
            //等于1说明是刷新
            activity.setBalance(beanS.getBalance());
            adapter.clear();
        }
        //判断是否有数据
        if (adapter.getAllData().size() > 0 &&(beanS.getLog() == null || beanS.getLog().size() <= 0)) {
            adapter.showNoMore();
        } else {
            easyRecyclerView.showRecycler();
            // page now names the next page to fetch: after page 1 arrives it becomes 2, and the
            // load-more callback requests page 2.
            page++;
            // The listener is set again on every answer that reaches this branch; it reads page
            // when it fires, so it asks for the page current at that moment.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.myWwallet(type, page);
                }
            });
        }
        // Runs after either branch, so on a refresh the entries land in the just-cleared adapter.
        adapter.addAll(beanS.getLog());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be a WalletActivity, since getList calls setBalance on it.
        activity = (WalletActivity) context;
    }
}
