/*
 * Binds each shopping-cart entry to one list row, showing its selection mark, rounded image, name,
 * spec text and quantity, and choosing the row's look from goods_status. A status of 0 greys the
 * row, hides the check mark and shows an off-shelf notice in place of the price; any other status
 * shows the normal row with the price. The check, plus, minus and delete controls are registered
 * as child clicks, so the code that owns the adapter handles what they do.
 */
package com.telnebex.motorsport.custom_ui.home.shopping_car.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.ShopCarBean;

/**
 * 购物车适配器
 */

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {
    public ShopCarAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopCarBean item) {
        // The check icon follows the bean's select flag on every bind, so a changed flag shows up
        // once the row is bound again.
        holder.setImageResource(R.id.ivCheck, item.isSelect() ? R.drawable.ic_has_check : R.drawable.ic_un_check);
        ImageView ivLogo = holder.getView(R.id.ivLogo);
        ConstraintLayout clBg = holder.getView(R.id.clBg);
        // The image address is Constant.IMAGE_URL with the bean's image path appended directly, so
        // the path must fit that prefix as it is.
        ImageLoad.loadRound(mContext, ivLogo, Constant.IMAGE_URL + item.getImage());
        holder.setText(R.id.tvGoodsName, item.getGoods_name())
                .setText(R.id.tvSpecKeyValue, item.getSpec_key_value())
                .setText(R.id.tvNum, String.valueOf(item.getGoods_num()));
        // Status 0 means the goods are off the shelf: the row turns grey, selection is hidden, the
        // price text becomes the off-shelf notice, and tvJian is removed from the layout.
        if (item.getGoods_status() == 0) {
            clBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_line));
            holder.setVisible(R.id.ivCheck, false);
            holder.setText(R.id.tvPrice, "该商品已下架");
            holder.setGone(R.id.tvJian, true);
        } else {
            // Every field set in the status-0 branch is set back here, because a recycled row may
            // have last shown off-shelf goods.
            clBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.setVisible(R.id.ivCheck, true);
            holder.setText(R.id.tvPrice, "￥" + item.getPrice());
            holder.setGone(R.id.tvJian, false);
        }
        // These are only registered as child clicks; the adapter's child-click listener decides
        // what each one does.
        holder.addOnClickListener(R.id.ivCheck)
                .addOnClickListener(R.id.ivJia)
                .addOnClickListener(R.id.ivJian)
                .addOnClickListener(R.id.tvJian)
                .addOnClickListener(R.id.ivDelete);
    }

}
