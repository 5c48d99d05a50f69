/*
 * Fills each row of a class's attendee list from a TimeTableListBean.UserBean, showing the user's
 * name, a circular avatar and a sign-in label chosen by the user's status.
 */
package com.telnebex.motorsport.business_ui.home.time_table.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.TimeTableListBean;

public class BsTimeTableListAdapter extends BaseQuickAdapter<TimeTableListBean.UserBean, BaseViewHolder> {
    public BsTimeTableListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TimeTableListBean.UserBean item) {
        helper.setText(R.id.tvName,item.getUser_name());
        ImageView ivHeader = helper.getView(R.id.ivHeader);
        // The avatar value is joined directly onto Constant.IMAGE_URL with no separator added, and
        // mContext is the adapter's own context.
        ImageLoad.loadCircle(mContext,ivHeader,Constant.IMAGE_URL+item.getAvatar());

        SuperTextView tvNeedCheck = helper.getView(R.id.tvNeedCheck);
            // Status 0 shows 未签到 (not signed in); every other value, including ones outside 0 and
            // 1, shows 已签到.
            if(item.getStatus()==0){
                tvNeedCheck.setText("未签到");
            }else {
                tvNeedCheck.setText("已签到");
            }
    }
}
