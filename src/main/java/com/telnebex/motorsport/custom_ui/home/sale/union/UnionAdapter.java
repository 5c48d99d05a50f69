/*
 * Feeds a grid from a list of UnionListBean, inflating item_grid_menu only when no recycled view
 * is passed in and rebinding every cell in full. Each icon is loaded as a rounded image from
 * Constant.IMAGE_URL joined with the bean's img, and the name is set as text. A non-null list is
 * kept as passed, so the caller's later changes appear only after notifyDataSetChanged.
 */
package com.telnebex.motorsport.custom_ui.home.sale.union;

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
import com.telnebex.motorsport.bean.home.UnionListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of alliances (赛事/联盟): image and name. A null list shows an empty grid.
 */
public class UnionAdapter extends BaseAdapter {
    private final Context context;
    private final List<UnionListBean> list;

    public UnionAdapter(Context context, List<UnionListBean> list) {
        this.context = context;
        // Swapping null for a new empty list keeps getCount and getItem from failing; that list is
        // private, so nothing outside the adapter can fill it.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UnionListBean getItem(int position) {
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
        UnionListBean bean = getItem(position);
        ImageLoad.loadRound(context, (ImageView) convertView.findViewById(R.id.ivIcon), Constant.IMAGE_URL + bean.getImg());
        ((TextView) convertView.findViewById(R.id.tvName)).setText(bean.getName());
        return convertView;
    }
}
