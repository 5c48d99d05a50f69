/*
 * Binds shop product cells through BaseQuickAdapter, using a layout id supplied by the caller.
 * That layout must therefore contain the image, tvName and tvPrice views. Each cell shows the
 * product image, its name and its price after a yuan sign.
 */
package com.telnebex.motorsport.custom_ui.home.sport_shop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.R;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.bean.home.SportShopListBean;

public class ShopProductAdapter extends BaseQuickAdapter<SportShopListBean, BaseViewHolder> {
    public ShopProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SportShopListBean item) {
        ImageView image = helper.getView(R.id.image);
        helper.setText(com.telnebex.motorsport.R.id.tvName, item.getName());
        // For example, a price of 99 shows "￥99".
        helper.setText(com.telnebex.motorsport.R.id.tvPrice, "￥" + item.getPrice());
        ImageLoad.load(mContext, image, Constant.IMAGE_URL + item.getImage());
    }
}
