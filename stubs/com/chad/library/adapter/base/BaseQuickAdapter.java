// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base)
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** One layout (or one per view type) bound by convert(); item and child clicks; a load-more footer. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int LOADING_VIEW = 0x00000222;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    protected LayoutInflater mLayoutInflater;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable, loading, loadEnd;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (layoutResId != 0) mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) { this(0, data); }

    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    protected abstract void convert(@NonNull K helper, T item);

    @NonNull public List<T> getData() { return mData; }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loading = false;
        loadEnd = false;
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        int internal = position + getHeaderLayoutCount();
        notifyItemRemoved(internal);
        notifyItemRangeChanged(internal, mData.size() - position);
    }

    /**
     * Always 0, since no header rows exist in this stub; in the library, added header views count
     * as one header row, and every position here would shift by it.
     */
    public int getHeaderLayoutCount() { return 0; }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> delegate) { multiTypeDelegate = delegate; }

    public MultiTypeDelegate<T> getMultiTypeDelegate() { return multiTypeDelegate; }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) { onItemClickListener = listener; }

    public final OnItemClickListener getOnItemClickListener() { return onItemClickListener; }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { onItemChildClickListener = listener; }

    @Nullable public final OnItemChildClickListener getOnItemChildClickListener() { return onItemChildClickListener; }

    // ---- load more: a footer row; binding it (the list scrolled to its end) asks the listener for the next page

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        loading = false;
        loadEnd = false;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        if (recyclerView.getAdapter() != this) recyclerView.setAdapter(this);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean before = getLoadMoreViewCount() == 1;
        loadMoreEnable = enable;
        loading = false;
        if (before != (getLoadMoreViewCount() == 1)) notifyDataSetChanged();
    }

    /** The page arrived: the footer may ask again. */
    public void loadMoreComplete() {
        loading = false;
        if (getLoadMoreViewCount() == 1) notifyItemChanged(getItemCount() - 1);
    }

    /** No more pages: the footer goes away until new data is set. */
    public void loadMoreEnd() {
        boolean before = getLoadMoreViewCount() == 1;
        loading = false;
        loadEnd = true;
        // The footer is always removed here; in the library, the no-argument loadMoreEnd keeps the
        // footer and shows a "no more data" state, and only loadMoreEnd(true) removes it.
        if (before) notifyItemRemoved(mData.size() + getHeaderLayoutCount());
    }

    private int getLoadMoreViewCount() {
        return loadMoreListener != null && loadMoreEnable && !loadEnd && !mData.isEmpty() ? 1 : 0;
    }

    // ---- expandable items

    public int expand(int position, boolean animate) {
        int index = position - getHeaderLayoutCount();
        if (index < 0 || index >= mData.size() || !(mData.get(index) instanceof IExpandable)) return 0;
        IExpandable expandable = (IExpandable) mData.get(index);
        int count = 0;
        if (!expandable.isExpanded()) {
            @SuppressWarnings("unchecked") List<T> subItems = expandable.getSubItems();
            expandable.setExpanded(true);
            if (subItems != null) {
                mData.addAll(index + 1, subItems);
                count = subItems.size();
            }
            // animate is ignored here and these item notifications are always sent; in the
            // library, false gives a single notifyDataSetChanged instead.
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        }
        return count;
    }

    public int collapse(int position, boolean animate) {
        int index = position - getHeaderLayoutCount();
        if (index < 0 || index >= mData.size() || !(mData.get(index) instanceof IExpandable)) return 0;
        IExpandable expandable = (IExpandable) mData.get(index);
        if (!expandable.isExpanded()) return 0;
        int count = removeSubItems(expandable);
        expandable.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    private int removeSubItems(IExpandable expandable) {
        List<?> subItems = expandable.getSubItems();
        int count = 0;
        if (subItems == null) return 0;
        for (Object sub : subItems) {
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                count += removeSubItems((IExpandable) sub);
                ((IExpandable) sub).setExpanded(false);
            }
            if (mData.remove(sub)) count++;
        }
        return count;
    }

    // ---- RecyclerView.Adapter

    /** Row position as the id, so an adapter with stable ids keeps each row in place on a change. */
    @Override public long getItemId(int position) { return position; }

    @Override public int getItemCount() { return mData.size() + getHeaderLayoutCount() + getLoadMoreViewCount(); }

    @Override public int getItemViewType(int position) {
        int index = position - getHeaderLayoutCount();
        if (index >= mData.size()) return LOADING_VIEW;
        return multiTypeDelegate != null ? multiTypeDelegate.getDefItemViewType(mData, index) : getDefItemViewType(index);
    }

    protected int getDefItemViewType(int position) { return super.getItemViewType(position); }

    /** The layout for a view type; the single layout unless a delegate or subclass maps types. */
    protected int getLayoutIdForType(int viewType) {
        return multiTypeDelegate != null ? multiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
    }

    @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mContext == null) mContext = recyclerView.getContext();
    }

    @NonNull @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == LOADING_VIEW) {
            // The footer is a bare ProgressBar in this stub, unlike the library's load-more view,
            // which also has fail and end states.
            ProgressBar bar = new ProgressBar(mContext);
            bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new BaseViewHolder(bar);
        }
        // Always a plain BaseViewHolder cast to K, so a subclass declaring its own holder type as
        // K gets a ClassCastException once its code receives the holder; the library builds K by
        // reflection.
        K holder = (K) new BaseViewHolder(mLayoutInflater.inflate(getLayoutIdForType(viewType), parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
        });
        return holder;
    }

    @Override public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            if (!loading && loadMoreListener != null) {
                loading = true;
                RequestLoadMoreListener listener = loadMoreListener;
                handler.post(listener::onLoadMoreRequested);
            }
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
