/*
 * Binds each CourseDataBean into a row of the given layout: the name, one summary line, and a
 * progress bar driven by the bean's public percent field.
 */
package com.telnebex.motorsport.custom_ui.mine.data.adapter;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineSportDateBean;

/**
 * One sport type's totals. Only the row given a percent (today's minutes against the target)
 * shows the bar.
 */
public class SportDataListAdapter extends BaseQuickAdapter<MineSportDateBean.CourseDataBean, BaseViewHolder> {

    public SportDataListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MineSportDateBean.CourseDataBean item) {
        holder.setText(R.id.tvName, item.getName());
        // E.g. 30 minutes, 2 sessions and 180 kcal read "30分钟  2次  180千卡".
        holder.setText(R.id.tvTime, item.getMotion_time() + "分钟  " + item.getNum() + "次  " + item.getConsume_calorie() + "千卡");
        ProgressBar pbPercent = holder.getView(R.id.pbPercent);
        pbPercent.setProgress(item.percent);
        // setGone with false hides the bar, so a percent of 0 or less hides it and any positive
        // one shows it.
        holder.setGone(R.id.pbPercent, item.percent > 0);
    }
}
