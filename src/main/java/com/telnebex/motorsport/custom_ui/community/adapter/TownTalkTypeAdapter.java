/*
 * Draws one category chip. Its colours follow the bean's select flag, which TownTalkFragment sets
 * when a category is chosen and then redraws the strip.
 */
package com.telnebex.motorsport.custom_ui.community.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.TownTalkBean;

public class TownTalkTypeAdapter extends BaseQuickAdapter<TownTalkBean, BaseViewHolder> {

    public TownTalkTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TownTalkBean item) {
        SuperTextView tvType = helper.getView(R.id.tvType);
        // A selected chip gets the accent fill, text and stroke, and any other chip gets the blue
        // set. Both branches set all three, so a recycled chip never keeps stale colours.
        if (item.isSelect()){
            tvType.setSolid(ContextCompat.getColor(mContext,R.color.colorAccent10));
            tvType.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
            tvType.setStrokeColor(ContextCompat.getColor(mContext,R.color.colorAccent));
        }else {
            tvType.setSolid(ContextCompat.getColor(mContext,R.color.btn_blue10));
            tvType.setTextColor(ContextCompat.getColor(mContext,R.color.btn_blue));
            tvType.setStrokeColor(ContextCompat.getColor(mContext,R.color.btn_blue));
        }
        tvType.setText(item.getName());
    }
}
