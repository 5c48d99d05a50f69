/*
 * RecyclerView adapter that fills one timetable row per TimeTableBean with the course name,
 * duration in minutes, the two counts order_num and number, the class time and the sign count.
 */
package com.telnebex.motorsport.business_ui.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.TimeTableBean;

public class BsMineTimetableAdapter extends BaseQuickAdapter<TimeTableBean, BaseViewHolder> {

    public BsMineTimetableAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TimeTableBean item) {
        holder.setText(R.id.tvTitle, item.getCourse_name())
                .setText(R.id.tvDuration, "[时长：" + item.getDuration() + "m]")
                .setText(R.id.tvNum, item.getOrder_num() + "/" + item.getNumber())
                .setText(R.id.tvDate, "上课时间 " + item.getSchool_time())
                .setText(R.id.tvSign, item.getSign_num() + "");
        // Only a course_fee of exactly 1 gives true, and 0 and every other value are treated
        // alike.
        holder.setGone(R.id.tvNeedPay, item.getCourse_fee() == 1);//1为需要额外缴纳场租费
    }
}
