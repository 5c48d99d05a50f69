/*
 * Binds CoachCourseListBean entries into item_coach_course_list rows for a recycler list. Each row
 * shows a rounded course logo, the course name, the total course count and the price with a yuan
 * sign.
 */
package com.telnebex.motorsport.custom_ui.home.coach.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.CoachCourseListBean;

public class CoachCourseListAdapter extends EasyRecyclerAdapter<CoachCourseListBean> {
    public CoachCourseListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<CoachCourseListBean> {

        /**
         * These views are resolved once per holder, after the super constructor inflates the row,
         * and reused on every bind.
         */
        ImageView ivPhoto = (ImageView) itemView.findViewById(R.id.ivPhoto);
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        TextView tvNum = (TextView) itemView.findViewById(R.id.tvNum);
        TextView tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);


        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_coach_course_list);
        }

        @Override
        public void setData(CoachCourseListBean bean) {
            // The logo is passed without the Constant.IMAGE_URL prefix that the other adapters
            // here add.
            ImageLoad.loadRound(getContext(), ivPhoto, bean.getLogo());
            tvName.setText(bean.getCourse_name());
            // Plain concatenation: a course_num of 12 shows the label followed by 12, and a price
            // of 99 shows ￥99.
            tvNum.setText("总课程数:" + bean.getCourse_num());
            tvPrice.setText("￥" + bean.getPrice());
        }
    }
}
