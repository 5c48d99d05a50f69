/*
 * Shows HomeBean course entries as reminder rows with the course name and schedule time, and hides
 * a left-side image on the first row. The label text, its fill color and the row background follow
 * the course type: the literal in the first branch gets the group colors and drawable, and any
 * other value gets the coach ones.
 */
package com.telnebex.motorsport.custom_ui.home.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.HomeBean;

public class HomeReMindAdapter extends BaseQuickAdapter<HomeBean.CourseBean, BaseViewHolder> {
    public HomeReMindAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeBean.CourseBean item) {
        helper.setText(R.id.tvName, item.getCourse_name()).setText(R.id.tvTime, item.getSchedule_time());
        // setGone hides ivLeft when its flag is true, so the row at layout position 0 lacks it and
        // positions 1, 2 and onward show it.
        helper.setGone(R.id.ivLeft, helper.getLayoutPosition() == 0);
        SuperTextView tvLabel = helper.getView(R.id.tvLabel);
        RelativeLayout rlContent = helper.getView(R.id.rlContent);

        // equals is called on the bean's type, so a null course type throws here. Any non-matching
        // value, empty included, takes the else branch.
        if (item.getCourse_type().equals("团课")) {
            tvLabel.setSolid(ContextCompat.getColor(mContext, R.color.group_course_bg));
            tvLabel.setText("团课");
            rlContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_group_course_bg));
        } else {
            tvLabel.setSolid(ContextCompat.getColor(mContext, R.color.coach_course_bg));
            tvLabel.setText("私教");
            rlContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_coach_course_bg));
        }
    }
}
