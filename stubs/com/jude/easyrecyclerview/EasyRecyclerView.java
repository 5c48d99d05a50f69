// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview)
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a progress view and an empty view; one of the
 * three shows at a time. An empty adapter (no rows, no headers) shows the empty view.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refresh;
    private final RecyclerView recycler;
    private final FrameLayout emptyContainer;
    /**
     * Only progress and empty views exist here; the library also has an error view that it shows
     * through showError.
     */
    private final View progressView;
    private View emptyView;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { update(); }
        @Override public void onItemRangeInserted(int positionStart, int itemCount) { update(); }
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { update(); }
        @Override public void onItemRangeChanged(int positionStart, int itemCount) { update(); }
        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { update(); }
    };

    public EasyRecyclerView(Context context) { this(context, null); }

    public EasyRecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refresh = new SwipeRefreshLayout(context);
        refresh.setEnabled(false);
        recycler = new RecyclerView(context);
        recycler.setClipToPadding(false);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        refresh.addView(recycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyContainer = new FrameLayout(context);
        emptyContainer.setVisibility(GONE);
        addView(emptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void update() {
        RecyclerView.Adapter<?> adapter = recycler.getAdapter();
        if (adapter == null) return;
        refresh.setRefreshing(false);
        int rows = adapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter<?>) adapter).getCount() + ((RecyclerArrayAdapter<?>) adapter).getHeaderCount()
                : adapter.getItemCount();
        if (rows == 0) showEmpty(); else showRecycler();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> old = recycler.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(observer);
        recycler.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        showRecycler();
    }

    public RecyclerView.Adapter getAdapter() { return recycler.getAdapter(); }

    public void setLayoutManager(RecyclerView.LayoutManager manager) { recycler.setLayoutManager(manager); }

    public RecyclerView.LayoutManager getLayoutManager() { return recycler.getLayoutManager(); }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) { recycler.addItemDecoration(decoration); }

    public RecyclerView getRecyclerView() { return recycler; }

    public SwipeRefreshLayout getSwipeToRefresh() { return refresh; }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refresh.setEnabled(true);
        refresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) { refresh.setRefreshing(refreshing); }

    /** The empty view: the one set, or else the (clickable) blank area shown for an empty list. */
    public View getEmptyView() { return emptyView != null ? emptyView : emptyContainer; }

    public void setEmptyView(View view) {
        emptyContainer.removeAllViews();
        emptyView = view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        emptyContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void show(View shown) {
        refresh.setVisibility(shown == refresh ? VISIBLE : GONE);
        emptyContainer.setVisibility(shown == emptyContainer ? VISIBLE : GONE);
        progressView.setVisibility(shown == progressView ? VISIBLE : GONE);
    }

    public void showRecycler() { show(refresh); }

    public void showProgress() { show(progressView); }

    public void showEmpty() { show(emptyContainer); }

    /** Padding goes to the list, so it scrolls with the rows. */
    @Override public void setPadding(int left, int top, int right, int bottom) {
        if (recycler == null) super.setPadding(left, top, right, bottom);
        else recycler.setPadding(left, top, right, bottom);
    }

    @Override public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (recycler != null) recycler.setNestedScrollingEnabled(enabled);
    }
}
