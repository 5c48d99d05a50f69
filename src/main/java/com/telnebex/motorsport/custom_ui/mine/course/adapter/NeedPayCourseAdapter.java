/*
 * Shows each unpaid-course record in the same item_need_pay_course row layout as the appointment
 * list, but presents every row as a private course that needs payment. Each ViewHolder finds its
 * views once, makes the comment control visible and attaches click handlers for call, comment,
 * sign-in and cancel at construction. setData rewrites the row text on every rebind. Handlers
 * fetch the row's record from the adapter's data list when tapped, and setMyClick must be called
 * before any tap, because each handler calls myClick directly.
 */
package com.telnebex.motorsport.custom_ui.mine.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.NeedPayCourseBean;

public class NeedPayCourseAdapter extends EasyRecyclerAdapter<NeedPayCourseBean> {


    /**
     * Single listener shared by all holders of this adapter.
     */
    public MyClick myClick;

    public NeedPayCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    public interface MyClick {
        void call(String mobile);
        void comment(int id);
        /**
         * The id is sent together with the course type, so the receiver can act on the right kind
         * of booking.
         */
        void cancle(int id,String course_type);
        void sign(int id,String course_type);

    }

    class ViewHolder extends BaseViewHolder<NeedPayCourseBean> {

        /**
         * Resolved as field initializers, after the super constructor has inflated the row into
         * itemView.
         */
        SuperTextView tvIsCancel = (SuperTextView) itemView.findViewById(R.id.tvIsCancel);
        SuperTextView tvShopName = (SuperTextView) itemView.findViewById(R.id.tvShopName);
        SuperTextView tvSignIn = (SuperTextView) itemView.findViewById(R.id.tvSignIn);
        SuperTextView tvComment = (SuperTextView) itemView.findViewById(R.id.tvComment);
        TextView tvCourseName = (TextView) itemView.findViewById(R.id.tvCourseName);
        TextView tvCourseType = (TextView) itemView.findViewById(R.id.tvCourseType);
        TextView tvNeedPay = (TextView) itemView.findViewById(R.id.tvNeedPay);
        TextView tvCoach = (TextView) itemView.findViewById(R.id.tvCoach);
        TextView tvStudyCount = (TextView) itemView.findViewById(R.id.tvStudyCount);
        TextView tvAppointment = (TextView) itemView.findViewById(R.id.tvAppointment);
        TextView tvStudyTime = (TextView) itemView.findViewById(R.id.tvStudyTime);
        TextView tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
        ImageView ivCall = (ImageView) itemView.findViewById(R.id.ivCall);

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_need_pay_course);
            // Set once per holder; setData never touches it, so the comment control stays visible
            // across rebinds.
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The argument passed is the row's data position in the adapter list.
                    myClick.comment(getDataPosition());
                }
            });
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClick.call(getAllData().get(getDataPosition()).getMobile());
                }
            });
            tvSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClick.sign(getAllData().get(getDataPosition()).getId(),getAllData().get(getDataPosition()).getCourse_type());
                }
            });
            tvIsCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Id and course type both come from the record at the same position.
                    myClick.cancle(getAllData().get(getDataPosition()).getId(),getAllData().get(getDataPosition()).getCourse_type());
                }
            });


        }

        @Override
        public void setData(NeedPayCourseBean data) {
            tvShopName.setText(data.getS_name());
            tvCourseName.setText(data.getCourse_name());
            // There is no course-type check here. Every row gets the private-class label and the
            // payment view whatever course_type holds, so this method does not read it.
            tvCourseType.setText("私课");
            tvNeedPay.setVisibility(View.VISIBLE);
            tvCoach.setText("教练："+data.getReal_name());
            tvAppointment.setText("预约人数："+data.getOrder_num()+"人");
            tvStudyTime.setText("课程时间："+data.getSchedule_time());
            tvAddress.setText("地址："+data.getAddress());
            // This test is the inverse of the appointment adapter's. Only is_cancel 1 shows the
            // cancelled label, so a value of 2 shows the cancel action here but the cancelled
            // label there.
            if (data.getIs_cancel() == 1){
                tvIsCancel.setText("已取消");
            }else{
                tvIsCancel.setText("取消");
            }
            // Only is_sign 1 shows the signed-in label; every other value offers sign-in.
            if (data.getIs_sign() == 1){
                tvSignIn.setText("已签到");
            }else{
                tvSignIn.setText("签到");
            }
        }
    }
}
