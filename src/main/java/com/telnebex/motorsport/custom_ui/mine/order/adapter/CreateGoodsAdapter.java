/*
 * Binds each goods entry of a created order into one BaseQuickAdapter row. It loads a rounded
 * image from Constant.IMAGE_URL joined with the goods image path, and shows the name, the price
 * after a "￥" sign and the quantity after an "x".
 */
package com.telnebex.motorsport.custom_ui.mine.order.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.CreateOrderBean;

public class CreateGoodsAdapter extends BaseQuickAdapter<CreateOrderBean.GoodsBean, BaseViewHolder> {

    public CreateGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CreateOrderBean.GoodsBean goodsBean) {
        ImageView upLoadPhoto = holder.getView(R.id.ivGoods);
        ImageLoad.loadRound(mContext,upLoadPhoto, Constant.IMAGE_URL+goodsBean.getGoods_image());
        holder.setText(R.id.tvName,goodsBean.getGoods_name())
                .setText(R.id.tvPrice,"￥"+goodsBean.getPrice())
                .setText(R.id.tvNum,"x"+goodsBean.getGoods_num());
    }
}
