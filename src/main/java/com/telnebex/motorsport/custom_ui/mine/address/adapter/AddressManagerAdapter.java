/*
 * Binds each AddressBean to a list row through BaseQuickAdapter: name, phone, a one-line address
 * built from province, city, area and street, and a default-address check icon. It also registers
 * three row controls for child-click callbacks.
 */
package com.telnebex.motorsport.custom_ui.mine.address.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.AddressBean;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tvName,item.getConsignee())
                .setText(R.id.tvPhone,item.getMobile())
                .setText(R.id.tvAddress,"地址："+item.getProvince()+item.getCity()+item.getArea()+item.getAddress());
        // Only is_default equal to 1 shows the checked icon; any other value shows the unchecked
        // one.
        helper.setImageResource(R.id.ivCheck, item.getIs_default() == 1 ? R.drawable.ic_has_check : R.drawable.ic_un_check);
        helper.addOnClickListener(R.id.llCheck).addOnClickListener(R.id.tvUpdate).addOnClickListener(R.id.tvDelete);
    }
}
