/*
 * Renders contract cards in an EasyRecyclerAdapter list, with one inner ViewHolder type created
 * from item_bs_membership for every row. The holder looks up its views once, then setData picks
 * one of two card arrangements by co_id, fills the texts from PotentialMembershipBean, formats
 * timestamps through StringUtil.timeFormat with Constant.FORMAT, and shows the bottom divider only
 * on the final row.
 */
package com.telnebex.motorsport.business_ui.home.vip_manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.PotentialMembershipBean;
import com.telnebex.motorsport.util.DrawableUtil;

public class BsMembershipAdapter extends EasyRecyclerAdapter<PotentialMembershipBean> {
    public BsMembershipAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new ViewHolder(parent);
    }

    /**
     * Field initializers run after the super constructor has inflated the layout, so itemView is
     * already set when each findViewById runs.
     */
    class ViewHolder extends BaseViewHolder<PotentialMembershipBean> {
        LinearLayout llHasCount = (LinearLayout) itemView.findViewById(R.id.llHasCount);
        LinearLayout llCardId = (LinearLayout) itemView.findViewById(R.id.llCardId);
        TextView tvHeTong = (TextView) itemView.findViewById(R.id.tvHeTong);
        TextView tvCiShu = (TextView) itemView.findViewById(R.id.tvCiShu);
        LinearLayout llLastTime = (LinearLayout) itemView.findViewById(R.id.llLastTime);
        LinearLayout llHeTong = (LinearLayout) itemView.findViewById(R.id.llHeTong);
        LinearLayout llBuyNum = (LinearLayout) itemView.findViewById(R.id.llBuyNum);
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        View line = (View) itemView.findViewById(R.id.line);
        TextView tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
        TextView tvNo = (TextView) itemView.findViewById(R.id.tvNo);
        TextView tvCreateTime = (TextView) itemView.findViewById(R.id.tvCreateTime);
        TextView tvTermOfValidity = (TextView) itemView.findViewById(R.id.tvTermOfValidity);
        TextView tvVipId = (TextView) itemView.findViewById(R.id.tvVipId);
        TextView tvRemainingNumber = (TextView) itemView.findViewById(R.id.tvRemainingNumber);
        TextView tvLastTime = (TextView) itemView.findViewById(R.id.tvLastTime);
        TextView tvBuyNumber = (TextView) itemView.findViewById(R.id.tvBuyNumber);
        TextView tvBuyVipPrice = (TextView) itemView.findViewById(R.id.tvBuyVipPrice);

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bs_membership);
        }

        @Override
        public void setData(PotentialMembershipBean data) {

            // co_id 0 shows the contract, expiry, card id and remaining-count rows with the enter
            // icon; any other co_id shows only the purchase-count row, with the label 课程合同编号 and
            // the private icon.
            if (data.getCo_id() == 0) {
                tvHeTong.setText("合同编号");
                llHeTong.setVisibility(View.VISIBLE);
                llLastTime.setVisibility(View.VISIBLE);
                llBuyNum.setVisibility(View.GONE);
                llCardId.setVisibility(View.VISIBLE);
                llHasCount.setVisibility(View.VISIBLE);
                DrawableUtil.setLeftDrawable(tvName, ContextCompat.getDrawable(getContext(), R.drawable.bs_ic_membership_enter));
            } else {
                tvHeTong.setText("课程合同编号");
                llHeTong.setVisibility(View.GONE);
                llLastTime.setVisibility(View.GONE);
                llBuyNum.setVisibility(View.VISIBLE);
                llCardId.setVisibility(View.GONE);
                llHasCount.setVisibility(View.GONE);
                DrawableUtil.setLeftDrawable(tvName, ContextCompat.getDrawable(getContext(), R.drawable.bs_ic_membership_private));
            }

            tvName.setText(data.getCourse_name());
            tvAddress.setText(data.getName());
            tvNo.setText(data.getOrder_sn());
            tvCreateTime.setText(StringUtil.timeFormat(Long.valueOf(data.getAdd_time()), Constant.FORMAT));
            // The validity text is the add_time date, two spaces, then the expiration date, both
            // in Constant.FORMAT.
            tvTermOfValidity.setText(StringUtil.timeFormat(Long.valueOf(data.getAdd_time()), Constant.FORMAT) + "  " + StringUtil.timeFormat(Long.valueOf(data.getExpiration_time()), Constant.FORMAT));
            tvVipId.setText(data.getCard_id() + "");
            // Runs after the co_id branch, so it overrides that choice: valid_num 0 hides the
            // remaining-count row even on a co_id 0 card, and a non-zero count shows it even on a
            // card that hid it.
            if (data.getValid_num() == 0) {
                tvRemainingNumber.setText("");
                llHasCount.setVisibility(View.GONE);
            } else {
                tvRemainingNumber.setText(data.getValid_num() + "次");
                llHasCount.setVisibility(View.VISIBLE);
            }

            tvLastTime.setText(StringUtil.timeFormat(Long.valueOf(data.getExpiration_time()), Constant.FORMAT));
            // Purchase count and price are set on every card even when their rows are hidden; num
            // 10 and price 299 give 10次 and 299元.
            tvBuyNumber.setText(data.getNum() + "次");
            tvBuyVipPrice.setText(data.getPrice() + "元");
            // With 5 items only data position 4 shows the divider; holders are reused across rows,
            // so the else branch must hide it again.
            if (getDataPosition() == getCount() - 1)
                line.setVisibility(View.VISIBLE);
            else
                line.setVisibility(View.GONE);
        }

    }
}
