/*
 * Renders SalesRoomBean coach entries into rows of the layout id the caller passes to the
 * constructor, showing each coach's real name and a rounded avatar photo.
 */
package com.telnebex.motorsport.custom_ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.SalesRoomBean;

public class HomeCoachAdapter extends BaseQuickAdapter<SalesRoomBean.CoachBean, BaseViewHolder> {
    public HomeCoachAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SalesRoomBean.CoachBean item) {
        helper.setText(R.id.tvName,item.getReal_name());
        ImageView imageView = (ImageView) helper.getView(R.id.ivPhoto);
        // The bean's avatar path is appended to Constant.IMAGE_URL to form the image address, and
        // 2 and ic_base_no_data are passed to loadRound with it.
        ImageLoad.loadRound(mContext,2,imageView,Constant.IMAGE_URL + item.getAvatar(), R.drawable.ic_base_no_data);
    }
}
