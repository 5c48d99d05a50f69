/*
 * Binds ClearManagerBean records into a BaseQuickAdapter list, showing the name, the reminder time
 * and the content as given, plus a SuperTextView status badge.
 */
package com.telnebex.motorsport.business_ui.home.clear.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.ClearManagerBean;

public class ClearManagerAdapter extends BaseQuickAdapter<ClearManagerBean,BaseViewHolder> {
    public ClearManagerAdapter(int layoutResourceId) {
        super(layoutResourceId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClearManagerBean item) {
        helper.setText(R.id.tvUserName,item.getCle_name())
                .setText(R.id.tvTime,item.getRemind_time())
                .setText(R.id.tvContent,item.getContent());
        SuperTextView tvStatus = helper.getView(R.id.tvStatus);
        // Status 0 shows as unfinished on the gary colour, and any other value counts as finished
        // on btn_red. Both branches set the text and the fill, so a recycled badge never keeps the
        // previous row's look.
        if(item.getStatus() == 0){
            tvStatus.setText("未完成");
            tvStatus.setSolid(ContextCompat.getColor(mContext,R.color.gary));
        }else {
            tvStatus.setText("已完成");
            tvStatus.setSolid(ContextCompat.getColor(mContext,R.color.btn_red));
        }
    }
}
