/*
 * Binds a list of integers to rows of the layout id given to the constructor, setting each row's
 * ProgressBar with id progress to that item's value.
 */
package com.telnebex.motorsport.custom_ui.sport.plan.adapter;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;

public class StrengthListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StrengthListAdapter(int t) {
        super(t);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        ProgressBar progressBar = helper.getView(R.id.progress);
        // The Integer is unboxed here, so a null item throws; ProgressBar clamps the value to its
        // range of 0 to its max.
        progressBar.setProgress(item);
    }
}
