/*
 * Adapts a list of MineBadgedBean to grid cells from item_grid_menu, reusing convertView when one
 * is passed in. Each cell loads the badge image as a circle from Constant.IMAGE_URL plus the
 * bean's image path, then sets the name. A null list becomes an empty private list, so that grid
 * stays empty.
 */
package com.telnebex.motorsport.custom_ui.mine.badge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineBadgedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of badges. Badges not yet earned (is_get 0) are drawn faded.
 */
public class MineBadgeAdapter extends BaseAdapter {
    private final Context context;
    private final List<MineBadgedBean> list;

    public MineBadgeAdapter(Context context, List<MineBadgedBean> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MineBadgedBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_menu, parent, false);
        }
        MineBadgedBean bean = getItem(position);
        ImageView ivIcon = convertView.findViewById(R.id.ivIcon);
        ImageLoad.loadCircle(context, ivIcon, Constant.IMAGE_URL + bean.getImage());
        // Alpha is set on every bind because a recycled view may still be faded from a previous
        // cell; any is_get other than 1 counts as not earned.
        ivIcon.setAlpha(bean.getIs_get() == 1 ? 1f : 0.3f);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(bean.getName());
        return convertView;
    }
}
