/*
 * Binds completed sales records into a BaseQuickAdapter list, putting a fixed label in front of
 * each value.
 */
package com.telnebex.motorsport.business_ui.home.deal.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.MineDealBean;

public class BsMineDealAdapter extends BaseQuickAdapter<MineDealBean,BaseViewHolder> {
    public BsMineDealAdapter(int layoutResourceId) {
        super(layoutResourceId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineDealBean item) {
        // Pay time is formatted with the pattern yyyy-MM-dd HH:mm. The fee is appended as
        // returned, followed by a yuan suffix, with no rounding or number formatting.
        helper.setText(R.id.tvUserName,"成交会员：" + item.getUser_name())
                .setText(R.id.tvBuyCount,"购买次数：")
                .setText(R.id.tvBuyCourse,"购买商品：" + item.getCourse_name())
                .setText(R.id.tvBuyTime,"购买时间："+ StringUtil.timeFormat(item.getPay_time(),"yyyy-MM-dd HH:mm"))
                .setText(R.id.tvPayFee,"支付金额：" + item.getPay_fee() + "元");
    }
}
