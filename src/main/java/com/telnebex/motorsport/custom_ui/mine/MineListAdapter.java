/*
 * Turns a list of MineListBean into grid cells from item_grid_menu, reusing convertView when one
 * is passed in. Each call sets both the icon, from the bean's drawable resource id, and the name,
 * so a reused cell shows nothing from its previous position. The list is stored with no null
 * check, so getCount needs it non-null.
 */
package com.telnebex.motorsport.custom_ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.MineListBean;

import java.util.List;

/**
 * The menu grid of the mine page: an icon above a name per cell.
 */
public class MineListAdapter extends BaseAdapter {
    private final Context context;
    private final List<MineListBean> list;

    public MineListAdapter(Context context, List<MineListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MineListBean getItem(int position) {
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
        ((ImageView) convertView.findViewById(R.id.ivIcon)).setImageResource(getItem(position).getIcon());
        ((TextView) convertView.findViewById(R.id.tvName)).setText(getItem(position).getName());
        return convertView;
    }
}
