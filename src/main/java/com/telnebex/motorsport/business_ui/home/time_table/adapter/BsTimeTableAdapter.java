/*
 * Binds each TimeTableBean to one row of a class timetable list, writing time, course name, type
 * badge, duration, fee badge, booked/capacity count, sign-in count and coach name straight from
 * the bean's getters.
 */
package com.telnebex.motorsport.business_ui.home.time_table.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.TimeTableBean;

/**
 * 功能描述：课时表Adapter
 */
public class BsTimeTableAdapter extends BaseQuickAdapter<TimeTableBean, BaseViewHolder> {
    /**
     * The layout passed in must contain every view id that convert writes to, since each row is
     * filled by id.
     */
    public BsTimeTableAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TimeTableBean item) {
        // Course type 0 shows 团 and any other value shows 私; the fee badge's setGone flag is true
        // only when course_fee is 1; a booking line reads e.g. 3/10 for 3 booked of 10; duration
        // 60 shows 60m.
        helper
                .setText(R.id.tvTime,item.getSchool_time())
                .setText(R.id.tvName,item.getCourse_name())
                .setText(R.id.tvCornerType,item.getCourse_type()==0?"团":"私")
                .setText(R.id.tvCornerTime,item.getDuration()+"m")
                .setGone(R.id.tvNeedPay,item.getCourse_fee()==1?true:false)
                .setText(R.id.tvVipNum,item.getOrder_num()+"/"+item.getNumber())
                .setText(R.id.tvSign,""+item.getSign_num())
                .setText(R.id.tvCoach,item.getUser_name());
    }
}
