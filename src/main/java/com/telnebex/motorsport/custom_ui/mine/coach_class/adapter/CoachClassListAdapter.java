/*
 * Binds each class record row of the inner coach list, choosing the time text from the record's
 * order status and the badge colour from its state. It numbers the lessons downward, so the first
 * row carries the highest number.
 */
package com.telnebex.motorsport.custom_ui.mine.coach_class.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.CoachClassBean;

public class CoachClassListAdapter extends BaseQuickAdapter<CoachClassBean.RecordBean, BaseViewHolder> {
    public CoachClassListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CoachClassBean.RecordBean item) {
        SuperTextView tvClassNum = (SuperTextView) helper.getView(R.id.tvClassNum);
        TextView tvClassTime = (TextView) helper.getView(R.id.tvClassTime);
        TextView tvCourseStatus = (TextView) helper.getView(R.id.tvCourseStatus);
        // Status 0 shows the class time, 1 shows "not started yet", and any other value shows
        // "missed this class".
        if (item.getOrder_status() == 0)
            tvClassTime.setText("上课时间:" + item.getSchool_time());
        else if (item.getOrder_status() == 1)
            tvClassTime.setText("还未开始");
        else
            tvClassTime.setText("错过该课");
        // A state of 1 fills the badge with the accent colour; every other value uses grey.
        if (item.getIs_state() == 1) {
            tvClassNum.setSolid(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            tvClassNum.setSolid(ContextCompat.getColor(mContext, R.color.gary));
        }
        // The count runs down from the list size: with 5 records and no header rows, position 0
        // shows lesson 5 and position 4 shows lesson 1.
        tvClassNum.setText("第" + (getData().size() - helper.getLayoutPosition()) + "课");
        tvCourseStatus.setText(item.getCourse_status());
        helper.setText(R.id.tvPreTime, "预约时间:" + item.getAdd_time());
    }
}
