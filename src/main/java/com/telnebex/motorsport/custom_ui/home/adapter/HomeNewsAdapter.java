/*
 * Binds plain string items to a caller-supplied row layout, and convert fetches each row's ivPhoto
 * view.
 */
package com.telnebex.motorsport.custom_ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;

public class HomeNewsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.ivPhoto);
    }
}
