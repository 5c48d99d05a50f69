/*
 * Binds one place-name string per row of the layout given to the constructor, writing it into the
 * address text view.
 */
package com.telnebex.motorsport.custom_ui.community.posting.address.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;

/**
 * One nearby place name per row.
 */
public class PostingAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PostingAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tvAddress, item);
        // In this view holder, setGone with false marks the check mark gone, so no row shows it.
        holder.setGone(R.id.ivCheck, false);
    }
}
