/*
 * Lists course booking requests in an EasyRecyclerAdapter and lets the user confirm or cancel each
 * pending one through a caller-supplied MyClick. A ViewHolder finds its views and attaches the two
 * button listeners once, when it is created. setData then picks which controls show from
 * is_confirm and fills in the name, booked time, phone and creation time as raw strings. The
 * callbacks pass only the data position, so the receiver must look the record up in the adapter's
 * data itself.
 */
package com.telnebex.motorsport.business_ui.home.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.CourseApplyBean;

public class BsCourseApplyAdapter extends EasyRecyclerAdapter<CourseApplyBean> {

    /**
     * Target of the confirm and cancel taps; it stays null until setMyClick is called.
     */
    public MyClick myClick;

    public BsCourseApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(parent);
        return viewHolder;
    }

    class ViewHolder extends BaseViewHolder<CourseApplyBean>{

        TextView tvApplyTime;
        TextView tvApplyName;
        TextView tvMobile;
        SuperTextView tvSure;
        SuperTextView tvCancel;
        TextView tvResult;
        TextView tvTime;

        ViewHolder(ViewGroup parent){
            super(parent, R.layout.item_bs_course_apply);
            tvApplyTime = itemView.findViewById(R.id.tvApplyTime);
            tvApplyName = itemView.findViewById(R.id.tvApplyName);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            tvSure = itemView.findViewById(R.id.tvSure);
            tvCancel = itemView.findViewById(R.id.tvCancel);
            tvResult = itemView.findViewById(R.id.tvResult);
            tvTime = itemView.findViewById(R.id.tvTime);
            // The lambdas read getDataPosition() at tap time, so a recycled holder reports the row
            // it currently displays. myClick must be set before the first tap.
            tvSure.setOnClickListener(view ->
                myClick.sure(getDataPosition())
            );
            tvCancel.setOnClickListener(view ->
                    myClick.cancel(getDataPosition())
            );
        }

        @Override
        public void setData(CourseApplyBean data) {
            // A value of 0 leaves both buttons visible and hides the result text. A value of 1,
            // and every other value, hides the buttons and shows a confirmed or cancelled message
            // instead.
            if(data.getIs_confirm() == 0){
                //待确认
                tvSure.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvResult.setVisibility(View.GONE);
            }else if(data.getIs_confirm() == 1){
                //已确认
                tvSure.setVisibility(View.INVISIBLE);
                tvCancel.setVisibility(View.INVISIBLE);
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText("已确认该预约");
            }else {
                tvSure.setVisibility(View.INVISIBLE);
                tvCancel.setVisibility(View.INVISIBLE);
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText("已取消该预约");
            }
            tvApplyName.setText(data.getNickname());
            tvApplyTime.setText(data.getSchedule_time());
            tvMobile.setText(data.getMobile());
            tvTime.setText(data.getAdd_time());
        }
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    public interface MyClick{
        void sure(int position);
        void cancel(int position);
    }
}
