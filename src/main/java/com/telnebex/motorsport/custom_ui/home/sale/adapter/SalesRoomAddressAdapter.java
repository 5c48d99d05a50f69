/*
 * Binds stores from SalesRoomBean into items with a name, an address and a photo, using
 * BaseQuickAdapter with a layout id supplied by the caller. The call and location icons are
 * registered as child click targets, so their taps go to the listener the caller attaches to this
 * adapter and are not handled here.
 */
package com.telnebex.motorsport.custom_ui.home.sale.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.SalesRoomBean;

public class SalesRoomAddressAdapter extends BaseQuickAdapter<SalesRoomBean.StoreBean, BaseViewHolder> {
    public SalesRoomAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, SalesRoomBean.StoreBean item) {
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvAddress,item.getAddress());
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        ImageLoad.load(mContext,ivPhoto,item.getImage());
        // Registering both ids on each bind lets BaseQuickAdapter route their taps, together with
        // the item position, to its child click listener.
        helper.addOnClickListener(R.id.ivCall)
                .addOnClickListener(R.id.ivLocation);
    }
}
