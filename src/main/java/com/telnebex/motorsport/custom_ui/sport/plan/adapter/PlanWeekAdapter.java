/*
 * Shows a list of PlanWeekBean in a grid, one cell per day. refeshData swaps in a new list and
 * redraws, and getView colours each cell from the bean's select flag.
 */
package com.telnebex.motorsport.custom_ui.sport.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.PlanWeekBean;

import java.util.List;

/**
 * A week strip: weekday above day of month, the selected day highlighted.
 */
public class PlanWeekAdapter extends BaseAdapter {
    private final Context context;
    private List<PlanWeekBean> list;

    public PlanWeekAdapter(Context context, List<PlanWeekBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the given list itself, and notifyDataSetChanged makes the grid rebind every cell.
     */
    public void refeshData(List<PlanWeekBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PlanWeekBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_text, parent, false);
        }
        PlanWeekBean bean = getItem(position);
        TextView tvContent = convertView.findViewById(R.id.tvContent);
        // Weekday and day are joined by a line break, with the weekday on top.
        tvContent.setText(bean.getWeek() + "\n" + bean.getDay());
        // Both colours are set on every bind, with the unselected background set to 0
        // (transparent), because a recycled cell may still carry another day's highlight.
        tvContent.setTextColor(ContextCompat.getColor(context, bean.isSelect() ? R.color.white : R.color.font_black));
        tvContent.setBackgroundColor(bean.isSelect() ? ContextCompat.getColor(context, R.color.colorAccent) : 0);
        return convertView;
    }
}
