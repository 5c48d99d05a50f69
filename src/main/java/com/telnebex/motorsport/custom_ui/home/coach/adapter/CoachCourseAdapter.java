/*
 * ListView adapter that shows at most three of a coach's courses in item_sales_room rows.
 * refreshData swaps in a new backing list and notifies the view, and getCount caps how many rows
 * are shown. getView reuses convertView with a tag-held ViewHolder, hides three views of the row
 * layout, and fills the course name, total count and logo.
 */
package com.telnebex.motorsport.custom_ui.home.coach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.CoachInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CoachCourseAdapter extends BaseAdapter {

    Context context;
    List<CoachInfoBean.CourseBean> list;
    /**
     * This one field is overwritten on every getView call, so it refers only to the holder of the
     * row currently being bound.
     */
    ViewHolder viewHolder;

    public CoachCourseAdapter(Context context) {
        this.context = context;
        // Starts empty so getCount returns 0 before refreshData is called.
        list = new ArrayList<>();
    }

    /**
     * The caller's list reference is stored directly rather than copied. Passing null makes the
     * next getCount throw.
     */
    public void refreshData(List<CoachInfoBean.CourseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<CoachInfoBean.CourseBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // Example: five courses give 3 rows, two give 2, and an empty list gives 0. getItem still
        // indexes the full list.
        return list.size() <= 3 ? list.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root means the layout's own root layout parameters are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sales_room, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = convertView.findViewById(R.id.tvName);
            viewHolder.ivPhoto = convertView.findViewById(R.id.ivPhoto);
            viewHolder.ivYue = convertView.findViewById(R.id.ivYue);
            viewHolder.flVideo = convertView.findViewById(R.id.flVideo);
            viewHolder.tvHas = convertView.findViewById(R.id.tvHas);
            viewHolder.tvTotal = convertView.findViewById(R.id.tvTotal);
            // The holder is stored as the tag so a recycled convertView skips the findViewById
            // calls in the else branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CoachInfoBean.CourseBean bean = list.get(position);
        // These three views are set to GONE on every bind, so this adapter's rows never show them,
        // recycled or new.
        viewHolder.ivYue.setVisibility(View.GONE);
        viewHolder.flVideo.setVisibility(View.GONE);
        viewHolder.tvHas.setVisibility(View.GONE);
        viewHolder.tvTotal.setText("总课程数:" + bean.getCourse_num());
        // The logo path is relative and is joined to Constant.IMAGE_URL.
        ImageLoad.loadRound(context, viewHolder.ivPhoto, Constant.IMAGE_URL + bean.getLogo());

        viewHolder.tvName.setText(bean.getCourse_name());
        return convertView;
    }


    class ViewHolder {
        TextView tvName;
        ImageView ivPhoto;
        ImageView ivYue;
        FrameLayout flVideo;
        TextView tvHas;
        TextView tvTotal;
    }
}
