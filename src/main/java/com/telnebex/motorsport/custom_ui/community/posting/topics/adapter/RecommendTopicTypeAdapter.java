/*
 * Shows each TownTalkBean's name and colours its row from isSelect. The adapter only reads that
 * flag, so whoever changes the selection must set it on the chosen bean, clear it on the rest and
 * refresh the adapter before the highlight moves.
 */
package com.telnebex.motorsport.custom_ui.community.posting.topics.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.TownTalkBean;

/**
 * Topic categories on the left of the topic picker; the selected one is highlighted.
 */
public class RecommendTopicTypeAdapter extends BaseQuickAdapter<TownTalkBean, BaseViewHolder> {

    public RecommendTopicTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TownTalkBean item) {
        holder.setText(R.id.tvName, item.getName());
        // Selected rows get accent text on white; all others get black text on list_line5, so the
        // chosen category stands apart from the column.
        holder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, item.isSelect() ? R.color.colorAccent : R.color.font_black));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, item.isSelect() ? R.color.white : R.color.list_line5));
    }
}
