/*
 * Binds each SportGradeBean into a row with the same oval image, the grade name, and a reached or
 * unreached label.
 */
package com.telnebex.motorsport.custom_ui.mine.data.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.SportGradeBean;

/**
 * A grade and whether it is reached; unreached grades are faded.
 */
public class SportGradeAadapter extends BaseQuickAdapter<SportGradeBean, BaseViewHolder> {

    public SportGradeAadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SportGradeBean item) {
        // Only is_reach 1 counts as reached; alpha is set on every bind so a recycled row never
        // keeps another grade's fading.
        boolean reached = item.getIs_reach() == 1;
        holder.setImageResource(R.id.ivImage, R.drawable.shape_oval);
        holder.getView(R.id.ivImage).setAlpha(reached ? 1f : 0.3f);
        holder.setText(R.id.tvName, item.getGrand_name());
        holder.setText(R.id.tvTime, reached ? "已达成" : "未达成");
    }
}
