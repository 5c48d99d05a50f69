// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview)
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter with header views and a footer that is either a "more" view (binding it asks
 * the OnMoreListener for the next page) or a "no more" view.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = -1000, TYPE_MORE = -2000, TYPE_NO_MORE = -2001;
    private static final int FOOTER_NONE = 0, FOOTER_MORE = 1, FOOTER_NO_MORE = 2;

    protected List<T> mObjects = new ArrayList<>();
    private final Context context;
    private final List<ItemView> headers = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private View moreView, noMoreView;
    private OnMoreListener moreListener;
    private int footer = FOOTER_NONE;
    private boolean moreAsked;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public Context getContext() { return context; }

    // ---- data

    public List<T> getAllData() { return mObjects; }

    public int getCount() { return mObjects.size(); }

    public T getItem(int position) { return mObjects.get(position); }

    public void add(T object) {
        mObjects.add(object);
        dataAdded(1);
    }

    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (count > 0) mObjects.addAll(collection);
        dataAdded(count);
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
        if (mObjects.isEmpty()) notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        footer = FOOTER_NONE;
        notifyDataSetChanged();
    }

    private void dataAdded(int count) {
        moreAsked = false;
        if (moreListener != null) footer = count > 0 ? FOOTER_MORE : noMoreView != null ? FOOTER_NO_MORE : FOOTER_NONE;
        notifyDataSetChanged();
    }

    // ---- headers and the more / no-more footer

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public int getHeaderCount() { return headers.size(); }

    public void setMore(int res, OnMoreListener listener) {
        setMore(LayoutInflater.from(context).inflate(res, null, false), listener);
    }

    public void setMore(View view, OnMoreListener listener) {
        moreView = view;
        moreListener = listener;
        view.setOnClickListener(v -> listener.onMoreClick());
        if (!mObjects.isEmpty()) setFooter(FOOTER_MORE);
    }

    public void setNoMore(int res) {
        setNoMore(LayoutInflater.from(context).inflate(res, null, false));
    }

    public void setNoMore(View view) {
        noMoreView = view;
    }

    /** No further pages: the no-more view (if any) ends the list. */
    public void showNoMore() {
        setFooter(noMoreView != null ? FOOTER_NO_MORE : FOOTER_NONE);
    }

    /**
     * Here stopMore() drops the footer altogether; in EasyRecyclerView it ends loading and shows
     * the no-more view, which this stub does only through showNoMore().
     */
    public void stopMore() {
        setFooter(FOOTER_NONE);
    }

    private void setFooter(int state) {
        if (footer == state) return;
        footer = state;
        notifyDataSetChanged();
    }

    private int footerCount() {
        return footer != FOOTER_NONE && !mObjects.isEmpty() ? 1 : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    // ---- RecyclerView.Adapter

    @Override public int getItemCount() {
        return headers.size() + mObjects.size() + footerCount();
    }

    @Override public int getItemViewType(int position) {
        if (position < headers.size()) return TYPE_HEADER - position;
        int index = position - headers.size();
        if (index >= mObjects.size()) return footer == FOOTER_MORE ? TYPE_MORE : TYPE_NO_MORE;
        return getViewType(index);
    }

    @NonNull @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) return new BaseViewHolder(detach(moreView));
        if (viewType == TYPE_NO_MORE) return new BaseViewHolder(detach(noMoreView));
        if (viewType <= TYPE_HEADER && viewType > TYPE_MORE) {
            View view = headers.get(TYPE_HEADER - viewType).onCreateView(parent);
            return new BaseViewHolder(view != null ? view : new View(parent.getContext()));
        }
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            if (itemClickListener != null && position >= 0) itemClickListener.onItemClick(position);
        });
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (view.getLayoutParams() == null)
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_MORE) {
            if (!moreAsked && moreListener != null) {
                moreAsked = true;
                OnMoreListener listener = moreListener;
                handler.post(listener::onMoreShow);
            }
        } else if (type == TYPE_NO_MORE) {
            // nothing to bind
        } else if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
        } else {
            holder.setData(mObjects.get(position - headers.size()));
        }
    }

    @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override public int getSpanSize(int position) {
                    int index = position - headers.size();
                    return index < 0 || index >= mObjects.size() ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface ItemView {
        View onCreateView(ViewGroup parent);
        void onBindView(View headerView);
    }

    public interface OnMoreListener {
        void onMoreShow();
        void onMoreClick();
    }
}
