/*
 * Lists a member's gym entry records, one row per EntryRecordBean, showing the entrance and leave
 * times formatted with Constant.FORMAT_HMS through StringUtil.timeFormat.
 */
package com.telnebex.motorsport.business_ui.home.vip_manager.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.EntryRecordBean;

public class BsVipExerciseDateAdapter extends BaseQuickAdapter<EntryRecordBean, BaseViewHolder> {
    public BsVipExerciseDateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EntryRecordBean item) {
        // Entrance and leave are each passed through Long.valueOf and formatted separately, so the
        // row shows two clock times rather than a duration.
        helper
                .setText(R.id.tvIn, StringUtil.timeFormat(Long.valueOf(item.getEntrance_time()), Constant.FORMAT_HMS))
                .setText(R.id.tvOut, StringUtil.timeFormat(Long.valueOf(item.getLeave_time()), Constant.FORMAT_HMS));
    }
}
