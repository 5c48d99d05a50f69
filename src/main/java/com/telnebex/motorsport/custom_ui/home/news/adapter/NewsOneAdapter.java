/*
 * Binds information categories into items with a rounded image and the category name, using
 * BaseQuickAdapter with a layout id supplied by the caller.
 */
package com.telnebex.motorsport.custom_ui.home.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.R;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.bean.home.InformationCategoryBean;

public class NewsOneAdapter extends BaseQuickAdapter<InformationCategoryBean, BaseViewHolder> {
    public NewsOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder holder, InformationCategoryBean item) {
        ImageView imageView = holder.getView(R.id.image);
        // The stored image path is appended to Constant.IMAGE_URL as it is, so it has to be
        // relative to that base.
        ImageLoad.loadRound(mContext,imageView, Constant.IMAGE_URL+item.getImage());
        holder.setText(com.telnebex.motorsport.R.id.tvName,item.getName());
    }

}
