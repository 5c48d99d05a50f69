/*
 * Binds a list of strings to rows built from the layout passed to the constructor. convert sets
 * nothing, so every row looks just as inflated.
 */
package com.telnebex.motorsport.custom_ui.mine.vip.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SupportCourseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SupportCourseAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String bean) {
    }
}
