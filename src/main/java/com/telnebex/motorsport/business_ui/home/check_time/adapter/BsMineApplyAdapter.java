/*
 * Binds each out-of-office application record into a row of a BaseQuickAdapter list. Each row
 * shows the applicant, the approver, start and end times formatted with Constant.FORMAT_HMS, the
 * destination and a status label.
 */
package com.telnebex.motorsport.business_ui.home.check_time.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.ApplyOutBean;

public class BsMineApplyAdapter extends BaseQuickAdapter<ApplyOutBean,BaseViewHolder> {
    public BsMineApplyAdapter(int layoutResourceId) {
        super(layoutResourceId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApplyOutBean item) {
        helper.setText(R.id.tvApplyMan,item.getStaff_name())
                .setText(R.id.tvApprovalMan,item.getApproval_name())
                .setText(R.id.tvStartTime, StringUtil.timeFormat(item.getY_starttime(), Constant.FORMAT_HMS))
                .setText(R.id.tvEndTime, StringUtil.timeFormat(item.getY_endtime(), Constant.FORMAT_HMS))
                .setText(R.id.tvAddress,item.getDestination());
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // Status 0 reads as pending approval and 1 as approved; every other value, including
        // unknown codes, falls through to the rejected label.
        if(item.getStatus() == 0){
            tvStatus.setText("待审批");
        }else if(item.getStatus() == 1){
            tvStatus.setText("已审批");
        }else {
            tvStatus.setText("驳回");
        }
        helper.setGone(R.id.llBtn,item.getStatus() == 1);
        // Taps on the agree and reject views go to the adapter's item-child click listener, which
        // the hosting screen must register to act on them.
        helper.addOnClickListener(R.id.tvAgree)
                .addOnClickListener(R.id.tvDisAgree);
    }
}
