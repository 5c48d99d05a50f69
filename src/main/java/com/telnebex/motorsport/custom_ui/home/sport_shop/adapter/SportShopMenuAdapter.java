/*
 * Adapts a list of SportShopTypeBean to grid cells from item_grid_menu, reusing convertView when
 * one is passed in and setting both icon and name on every call. The list is stored as given, with
 * no null check, so getCount needs a non-null list, and changes to it appear after
 * notifyDataSetChanged.
 */
package com.telnebex.motorsport.custom_ui.home.sport_shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.SportShopTypeBean;

import java.util.List;

/**
 * The shop's category menu. A cell shows its icon resource when it has one (the "更多" cell), a
 * plain mark otherwise, and the category name.
 */
public class SportShopMenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<SportShopTypeBean> list;

    public SportShopMenuAdapter(Context context, List<SportShopTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SportShopTypeBean getItem(int position) {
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
        // Android resource ids are never 0, so an icon of 0 means none was set and the cell falls
        // back to shape_oval; every cell sets an image, so a recycled view never keeps an earlier
        // icon.
        SportShopTypeBean bean = getItem(position);
        ((ImageView) convertView.findViewById(R.id.ivIcon)).setImageResource(bean.getIcon() != 0 ? bean.getIcon() : R.drawable.shape_oval);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(bean.getName());
        return convertView;
    }
}
