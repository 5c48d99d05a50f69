/*
 * Renders the cards offered for purchase, one BuyCardListBean per row, in the layout given to the
 * constructor. convert sets the name and price and loads the card image as the row background. It
 * then fills two text fields according to card_type.
 */
package com.telnebex.motorsport.custom_ui.mine.vip.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.BuyCardListBean;

public class BuyVipAdapter extends BaseQuickAdapter<BuyCardListBean, BaseViewHolder> {

    public BuyVipAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BuyCardListBean bean) {
        ConstraintLayout clBg = helper.getView(R.id.clBg);
        helper.setText(R.id.tvName, bean.getName())
                .setText(R.id.tvPrice, "￥" + bean.getPrice());
        // A custom ViewTarget is needed because the image becomes a ConstraintLayout background,
        // not the content of an ImageView.
        Glide.with(mContext).load(bean.getImage()).into(new ViewTarget<ConstraintLayout, Drawable>(clBg) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                clBg.setBackground(resource);
            }
        });
        TextView tvTimeOrValue = helper.getView(R.id.tvTimeOrValue);
        // Type 1 shows only the days of validity. Type 2 adds a use count. Any other type shows a
        // value and the 储值卡 label. For example, type 2 with valid_time 30 and valid_num 10 shows
        // 有效期：30天 and 共10次.
        switch (bean.getCard_type()) {
            case 1:
                tvTimeOrValue.setText("有效期：" + bean.getValid_time() + "天");
                // Rows are recycled, so this field is cleared here; otherwise it could still show
                // a count left from a type 2 card.
                helper.setText(R.id.tvCountOrType, "");
                break;
            case 2:
                tvTimeOrValue.setText("有效期：" + bean.getValid_time() + "天");
                helper.setText(R.id.tvCountOrType, "共" + bean.getValid_num() + "次");
                break;
            default:
                tvTimeOrValue.setText("价值：￥" + bean.getVip_price());
                helper.setText(R.id.tvCountOrType, "储值卡");
                break;
        }
    }
}
