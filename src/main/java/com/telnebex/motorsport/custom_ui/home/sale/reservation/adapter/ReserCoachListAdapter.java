/*
 * Binds the coach tab's course rows using the item_reser_group layout that ReserGroupAdapter also
 * inflates. It fills the name, date and time, booked count against capacity, site, coach and
 * weekday. It does not colour the booking button by booking state.
 */
package com.telnebex.motorsport.custom_ui.home.sale.reservation.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.ReserBean;
import com.telnebex.motorsport.util.WeekUtil;

public class ReserCoachListAdapter extends BaseQuickAdapter<ReserBean, BaseViewHolder> {
    public ReserCoachListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReserBean item) {
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        // tvDay comes from WeekUtil with schedule_week parsed as an int. A non-numeric or null
        // schedule_week makes parseInt throw while the row binds.
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvTime, item.getSchedule_date()+" "+item.getSchool_time())
                .setText(R.id.tvDesc,"预约:"+item.getMake_total()+"   可容纳:"+item.getNumber())
                .setText(R.id.tvAddress,""+item.getSite_name())
                .setText(R.id.tvCoach,item.getReal_name())
                .setText(R.id.tvDay, WeekUtil.getWeekStr(Integer.parseInt(item.getSchedule_week())));
        // Routes taps on the booking button to the adapter's child-click listener, separate from
        // the whole-row item click.
        helper.addOnClickListener(R.id.tvYue);
    }
}
