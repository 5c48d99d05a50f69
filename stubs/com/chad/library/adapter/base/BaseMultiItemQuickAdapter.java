// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base)
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Each item's getItemType() picks the layout registered with addItemType(). */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override protected int getLayoutIdForType(int viewType) {
        // An unregistered type gives 0 here, where the 2.x library returns TYPE_NOT_FOUND (-404).
        return layouts.get(viewType, 0);
    }
}
