/*
 * Shows the user's owned cards, one MineCarListBean per row, in the layout passed to the
 * constructor. convert first registers child clicks and then styles the row by card_type. Last, it
 * fills the shared text fields, including up to two supporting store names.
 */
package com.telnebex.motorsport.custom_ui.mine.vip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineCarListBean;

public class VipCardAdapter extends BaseQuickAdapter<MineCarListBean, BaseViewHolder> {

    public VipCardAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineCarListBean bean) {
        // These child views report taps through BaseQuickAdapter's item-child-click listener. The
        // host tells the course-list view and the renew button apart by view id.
        helper.addOnClickListener(R.id.support_curriculum)
                .addOnClickListener(R.id.tvRenew);
        LinearLayout linearLayout = helper.getView(R.id.llHasCount);
        SuperTextView tvRenew = helper.getView(R.id.tvRenew);
        RelativeLayout rlBg=helper.getView(R.id.rlBg);
        // Only type 2 shows the remaining-use block and the renew button, with service life set to
        // 无限制. Type 1 and every other type hide both and show the formatted expiration time. Each
        // branch sets every one of these fields, so a recycled row keeps nothing from its previous
        // card.
        switch (bean.getCard_type()) {
            case 1:
                linearLayout.setVisibility(View.GONE);
                tvRenew.setVisibility(View.GONE);
                helper.setImageResource(R.id.ivCardType, R.drawable.ic_card1);
                rlBg.setBackgroundResource(R.drawable.ic_card_type1);
                // expiration_time must be a numeric string, because Long.valueOf throws
                // NumberFormatException otherwise.
                helper.setText(R.id.service_life, StringUtil.timeFormat(Long.valueOf(bean.getExpiration_time()), Constant.FORMAT));
                helper.setText(R.id.tvHasCount, "");
                break;
            case 2:
                linearLayout.setVisibility(View.VISIBLE);
                tvRenew.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivCardType, R.drawable.ic_card2);
                rlBg.setBackgroundResource(R.drawable.ic_card_type2);
                helper.setText(R.id.service_life, "无限制");
                helper.setText(R.id.tvHasCount, String.valueOf(bean.getValid_num()));
                break;
            default:
                linearLayout.setVisibility(View.GONE);
                tvRenew.setVisibility(View.GONE);
                helper.setImageResource(R.id.ivCardType, R.drawable.ic_card3);
                rlBg.setBackgroundResource(R.drawable.ic_card_type3);
                helper.setText(R.id.service_life, StringUtil.timeFormat(Long.valueOf(bean.getExpiration_time()), Constant.FORMAT));
                helper.setText(R.id.tvHasCount, "");
                break;
        }
        // Only the first two stores are shown, one per line
        StringBuilder store_name = new StringBuilder();
        for (int i = 0; i < bean.getStore_name().size(); i++) {
            if (i == 0) {
                store_name.append(bean.getStore_name().get(i).getStore_name()).append("\n");
            } else if (i == 1) {
                store_name.append(bean.getStore_name().get(i).getStore_name());
            } else {
                break;
            }
        }
        helper.setText(R.id.card_name, bean.getCard_name())
                .setText(R.id.card_num, bean.getUser_card_sn())
                .setText(R.id.binding_phone, bean.getMobile())
                .setText(R.id.tvExplain, bean.getExplain())
                .setText(R.id.support_site, store_name.toString());
    }
}
