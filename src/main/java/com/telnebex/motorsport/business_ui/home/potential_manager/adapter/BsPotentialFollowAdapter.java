/*
 * Fills a timeline of follow-up records for a potential member: who followed up, when, how, the
 * call status, the outcome and a remark. Three private lookup methods turn the integer codes on
 * each record into fixed Chinese labels before they are set on the row.
 */
package com.telnebex.motorsport.business_ui.home.potential_manager.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.FollowRecordBean;

public class BsPotentialFollowAdapter extends BaseQuickAdapter<FollowRecordBean, BaseViewHolder> {
    public BsPotentialFollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowRecordBean item) {
        // Hides vLine only on the row whose layout position equals the last data index. For
        // example, with 4 records the row at position 3 has no line.
        helper.setGone(R.id.vLine, helper.getLayoutPosition() == getData().size() - 1);
        helper.setText(R.id.tvName, item.getReal_name())
                .setText(R.id.tvDate,  StringUtil.timeFormat(Long.valueOf(item.getAdd_time()), Constant.FORMAT_HMS))
                .setText(R.id.tvType, getType(item.getType()))
                .setText(R.id.tvStatus, getStatus(item.getStatus()))
                .setText(R.id.tvResult, getResult(item.getResult()))
                .setText(R.id.tvRemark, item.getRemark().equals("")?"备注："+"无":"备注："+item.getRemark());
    }


    /**
     * Codes 1 to 3 each have their own label. Any other value, including 0, gets the default
     * label.
     */
    private String getType(int type){
        switch (type){
            case 1:
                return "电话跟进";
            case 2:
                return "拜访客户";
            case 3:
                return "在线跟进";
            default:
                return "其他方式";
        }
    }

    private String getResult(int result){
        switch (result){
            case 1:
                return "预约成功";
            case 2:
                return "跟进失败";
            case 3:
                return "普通拜访";
            default:
                return "节假日拜访";
        }
    }
    /**
     * Only status 1 gets the connected label. Every other value shows the not-connected one.
     */
    private String getStatus(int status){
        switch (status){
            case 1:
                return "接通成功";
            default:
                return "未接通";
        }
    }
}
