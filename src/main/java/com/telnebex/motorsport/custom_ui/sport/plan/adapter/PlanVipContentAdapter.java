/*
 * A BaseQuickAdapter over strings whose item layout id comes from the constructor; convert binds
 * no data, so each row shows its inflated layout unchanged.
 */
package com.telnebex.motorsport.custom_ui.sport.plan.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PlanVipContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PlanVipContentAdapter(int t) {
        super(t);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
