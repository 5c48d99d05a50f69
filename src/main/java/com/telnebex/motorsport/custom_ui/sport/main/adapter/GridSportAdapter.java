/*
 * Feeds a grid its three fixed reading labels, one cell per label, with the position doubling as
 * the item id.
 */
package com.telnebex.motorsport.custom_ui.sport.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnebex.motorsport.R;

/**
 * The labels of the workout screen's readings: distance, speed and calories, in the order of
 * tvSportValue, tvSpeed and tvHot.
 */
public class GridSportAdapter extends BaseAdapter {
    /**
     * Position 0 is distance, 1 is speed and 2 is calories.
     */
    private static final String[] LABELS = {"里程(公里)", "速度(km/h)", "消耗(千卡)"};
    private final Context context;

    public GridSportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return LABELS.length;
    }

    @Override
    public String getItem(int position) {
        return LABELS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only its text is replaced. Inflating against parent
        // without attaching gives the cell the grid's layout params.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvContent)).setText(getItem(position));
        return convertView;
    }
}
