/*
 * Binds course search results, one row per course, showing the course image with rounded corners
 * and the course name. The bean's image path is appended to the shared image base URL.
 */
package com.telnebex.motorsport.custom_ui.home.sport_course.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.SimpleCourseBean;

public class SearchCourseAdapter extends EasyRecyclerAdapter<SimpleCourseBean> {
    public SearchCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<SimpleCourseBean> {


        ImageView ivPhoto;
        TextView tvName;

        /**
         * The two views are looked up once, when the row is inflated, so each rebind in setData
         * only assigns new content.
         */
        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_simple_sport_course);

            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            tvName = itemView.findViewById(R.id.tvName);
        }

        @Override
        public void setData(SimpleCourseBean data) {
            // No click listener is set here, so these rows only display data.
            ImageLoad.loadRound(getContext(), ivPhoto, Constant.IMAGE_URL+data.getImage());
            tvName.setText(data.getName());
        }
    }
}
