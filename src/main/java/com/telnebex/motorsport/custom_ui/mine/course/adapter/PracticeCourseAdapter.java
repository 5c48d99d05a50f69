/*
 * Shows practice-course records as rows of item_practice_course, one read-only row per bean with
 * name, duration, difficulty label and training counts. No click handlers are attached.
 */
package com.telnebex.motorsport.custom_ui.mine.course.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.PracticeCourseBean;

public class PracticeCourseAdapter extends EasyRecyclerAdapter<PracticeCourseBean> {


    public PracticeCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<PracticeCourseBean> {

        /**
         * Found after the super constructor inflates the row layout into itemView.
         */
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        TextView tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        TextView tvCount = (TextView) itemView.findViewById(R.id.tvCount);
        TextView tvLeave = (TextView) itemView.findViewById(R.id.tvLeave);



        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_practice_course);
        }

        @Override
        public void setData(PracticeCourseBean data) {
            tvName.setText(data.getName());
            // Duration is shown in minutes, e.g. 45 becomes "45分钟".
            tvTime.setText(data.getDuration()+"分钟");
            // difficulty level label: 1..4 named, anything else is "challenge"
            if (data.getDifficult().equals("1")){
                // Levels are compared as exact strings with a k prefix, so "2" shows "k2初学" while
                // "03" does not match level 3.
                tvLeave.setText("k"+data.getDifficult()+"零基础");
            }
            else if (data.getDifficult().equals("2")){
                tvLeave.setText("k"+data.getDifficult()+"初学");
            }
            else if (data.getDifficult().equals("3")){
                tvLeave.setText("k"+data.getDifficult()+"进阶");
            }
            else if (data.getDifficult().equals("4")){
                tvLeave.setText("k"+data.getDifficult()+"强化");
            }
            else{
                // Any unmatched value lands here, e.g. "5" shows "k5挑战". A null difficulty would
                // already fail at the first equals.
                tvLeave.setText("k"+data.getDifficult()+"挑战");
            }
            // Two counts joined by two spaces, e.g. complete 5 and training_num 2 give "已完成过5次训练
            // 2人正在训练".
            tvCount.setText("已完成过"+data.getComplete()+"次训练"+"  "+data.getTraining_num()+"人正在训练");
        }
    }
}
