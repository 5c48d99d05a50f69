/*
 * Renders approval requests in an EasyRecyclerAdapter list and forwards the reviewer's agree or
 * reject taps to a caller-supplied MyClick. Each ViewHolder looks up its views once when it is
 * created and wires the two buttons there. setData then fills the text and status on every bind.
 * The click handlers read the tapped record back from getAllData() at getDataPosition(), so the
 * callback gets that record's out_id rather than data captured at bind time. myClick has to be set
 * through setMyClick before a tap arrives, because the handlers call it directly.
 */
package com.telnebex.motorsport.business_ui.home.check_time.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.ApprovalListBean;

public class BsMineApprovalAdapter extends EasyRecyclerAdapter<ApprovalListBean> {

    /**
     * Callback for the agree and reject buttons; it stays null until setMyClick is called.
     */
    public MyClick myClick;

    public BsMineApprovalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(parent);
        return viewHolder;
    }

    class ViewHolder extends BaseViewHolder<ApprovalListBean>{

        TextView tvApplyTime;
        TextView tvApplyMan;
        TextView tvStartTime;
        TextView tvEndTime;
        TextView tvAddress;
        TextView tvStatus;
        LinearLayout llStatus;
        SuperTextView tvAgree;
        SuperTextView tvDisAgree;
        LinearLayout llBtn;

        ViewHolder(ViewGroup parent){
            super(parent, R.layout.item_bs_mine_approval);
            tvApplyTime = itemView.findViewById(R.id.tvApplyTime);
            tvApplyMan = itemView.findViewById(R.id.tvApplyMan);
            tvStartTime = itemView.findViewById(R.id.tvStartTime);
            tvEndTime = itemView.findViewById(R.id.tvEndTime);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            llStatus = itemView.findViewById(R.id.llStatus);
            tvAgree = itemView.findViewById(R.id.tvAgree);
            tvDisAgree = itemView.findViewById(R.id.tvDisAgree);
            llBtn = itemView.findViewById(R.id.llBtn);
            // Listeners are attached once per holder, not once per bind. They look up the position
            // at tap time, so a recycled holder still reports the row it currently shows.
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClick.agree(getAllData().get(getDataPosition()).getOut_id(),getDataPosition());
                }
            });
            tvDisAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClick.disAgree(getAllData().get(getDataPosition()).getOut_id(),getDataPosition());
                }
            });
        }

        @Override
        public void setData(ApprovalListBean data) {
            tvApplyTime.setText(StringUtil.timeFormat(data.getAdd_time(), Constant.FORMAT_HMS));
            tvApplyMan.setText(data.getStaff_name());
            tvStartTime.setText(StringUtil.timeFormat(data.getY_starttime(), Constant.FORMAT_HMS));
            tvEndTime.setText(StringUtil.timeFormat(data.getY_endtime(), Constant.FORMAT_HMS));
            tvAddress.setText(data.getDestination());
            // Only status 0 (pending) shows the button row. Status 1 shows approved, and any other
            // value shows rejected with the buttons hidden, so a reused row never keeps the
            // buttons from an earlier pending item.
            switch (data.getStatus()){
                case 0:
                    tvStatus.setText("待审批");
                    llBtn.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvStatus.setText("已审批");
                    llBtn.setVisibility(View.GONE);
                    break;
                default:
                    tvStatus.setText("驳回");
                    llBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    /**
     * Receives the out_id of the tapped record and its data position; for example, tapping agree
     * on the first data row calls agree(outId, 0).
     */
    public interface MyClick{
        void agree(int outId,int position);
        void disAgree(int outId,int position);
    }
}
