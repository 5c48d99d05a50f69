/*
 * Binds the sport course list. Each row shows a rounded course image, the course name, a
 * participant count and a line with difficulty and duration. The count text also acts as a link:
 * tapping it starts CoursePartakingActivity with the row's course id under the extra key
 * "course_id".
 */
package com.telnebex.motorsport.custom_ui.home.sport_course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lxj.xpopup.R;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.bean.home.SportCourseListBean;
import com.telnebex.motorsport.custom_ui.home.sport_course.CoursePartakingActivity;

public class SportCourseAdapter extends EasyRecyclerAdapter<SportCourseListBean> {
    public SportCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<SportCourseListBean> {

        ImageView image;
        TextView tvName, tvNum, tvInfo;

        ViewHolder(ViewGroup parent) {
            // The layout and the text ids are qualified with the app's own R because the R
            // imported in this file belongs to another package.
            super(parent, com.telnebex.motorsport.R.layout.item_sport_course);

            image = itemView.findViewById(R.id.image);
            tvName = itemView.findViewById(com.telnebex.motorsport.R.id.tvName);
            tvNum = itemView.findViewById(com.telnebex.motorsport.R.id.tvNum);
            tvInfo = itemView.findViewById(com.telnebex.motorsport.R.id.tvInfo);
        }

        @Override
        public void setData(SportCourseListBean data) {
            ImageLoad.loadRound(getContext(), image, Constant.IMAGE_URL + data.getImage());
            tvName.setText(data.getName());
            // For example, an apply_number of 12 shows "已有12人参加".
            tvNum.setText("已有" + data.getApply_number() + "人参加");
            // The participant count opens this course's participants; the rest of the row opens the course page.
            tvNum.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), CoursePartakingActivity.class)
                    .putExtra("course_id", data.getCourse_id())));
            // Three tab characters separate difficulty and duration inside one TextView, so the
            // gap depends on the view's tab stops rather than on separate views.
            tvInfo.setText(data.getDifficult() + "\t\t\t" + data.getDuration());
        }
    }
}
