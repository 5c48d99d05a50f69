/*
 * Binds each store entry of a membership list to a row: its name in tvAddress, with a checked or
 * unchecked icon on the left taken from the bean's isSelect flag.
 */
package com.telnebex.motorsport.business_ui.home.potential_manager.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.MembershipBean;
import com.telnebex.motorsport.util.DrawableUtil;

public class BsMembershipAddressAdapter extends BaseQuickAdapter<MembershipBean.AllStoreBean, BaseViewHolder> {
    public BsMembershipAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MembershipBean.AllStoreBean item) {
        final TextView tvAddress = helper.getView(R.id.tvAddress);
        // Both branches set the icon because rows are recycled. The adapter only reads isSelect,
        // so callers toggle the bean and refresh the row.
        if (item.isSelect()) {
            DrawableUtil.setLeftDrawable(tvAddress, ContextCompat.getDrawable(mContext, R.drawable.ic_has_check));
        } else {
            DrawableUtil.setLeftDrawable(tvAddress, ContextCompat.getDrawable(mContext, R.drawable.ic_un_check));
        }
        tvAddress.setText(item.getName());
    }
}
