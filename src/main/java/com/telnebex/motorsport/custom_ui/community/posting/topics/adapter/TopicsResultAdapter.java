/*
 * Binds each TopicListBean into a row of the given layout: the title in one text view, and the
 * intro with the read count in a second.
 */
package com.telnebex.motorsport.custom_ui.community.posting.topics.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.TopicListBean;

/**
 * A topic row: its title, and its intro with the read count.
 */
public class TopicsResultAdapter extends BaseQuickAdapter<TopicListBean, BaseViewHolder> {

    public TopicsResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TopicListBean item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        // Two spaces separate intro and count, then 阅读 follows; e.g. intro "Track day" with
        // read_num 120 shows "Track day  120阅读".
        holder.setText(R.id.tvContent, item.getIntro() + "  " + item.getRead_num() + "阅读");
    }
}
