/*
 * Binds each coach to one strip item: a circular avatar, whose URL is Constant.IMAGE_URL followed
 * directly by the coach's avatar path, and the coach's real name below it.
 */
package com.telnebex.motorsport.custom_ui.home.sale.reservation.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.CoachListBean;

public class ReserCoachAdapter extends BaseQuickAdapter<CoachListBean, BaseViewHolder> {


    public ReserCoachAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper, CoachListBean item) {
        ImageView ivCoach = helper.getView(R.id.ivCoach);
        ImageLoad.loadCircle(mContext,ivCoach, Constant.IMAGE_URL+item.getAvatar());
        helper.setText(R.id.tvName,item.getReal_name());
    }
}
