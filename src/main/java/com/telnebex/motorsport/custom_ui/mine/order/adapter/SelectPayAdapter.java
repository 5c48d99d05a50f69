/*
 * Binds each payment option to a row: its text in tvName, its icon in ivPay, and a checked or
 * unchecked drawable in ivSelect from isSelect. Selection is read from each bean, so a row shows a
 * new state only after the bean's flag changes and the row is bound again.
 */
package com.telnebex.motorsport.custom_ui.mine.order.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.SelectBean;

public class SelectPayAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    public SelectPayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectBean selectBean) {

        holder.setText(R.id.tvName, selectBean.getContent())
                .setImageResource(R.id.ivPay, selectBean.getDrawable())
                .setImageResource(R.id.ivSelect, selectBean.isSelect() ? R.drawable.ic_has_check : R.drawable.ic_un_check);
    }
}
