/*
 * BaseAdapter over a list of SelectBean held by reference. getView paints each cell from its
 * bean's content and isSelect flag, and setList swaps the list and redraws. getList hands out the
 * same list, so callers can change flags directly, but such changes appear only after the caller
 * calls notifyDataSetChanged, which setList does itself.
 */
package com.telnebex.motorsport.business_ui.home.vip_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.SelectBean;

import java.util.List;

/**
 * Filter chips ("1日", "2日", ...): each shows its content, the selected ones highlighted.
 */
public class BsSelectDayAadapter extends BaseAdapter {
    private final Context context;
    private List<SelectBean> list;

    public BsSelectDayAadapter(Context context, List<SelectBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<SelectBean> getList() {
        return list;
    }

    public void setList(List<SelectBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size() is called on it directly.
        return list.size();
    }

    @Override
    public SelectBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_text, parent, false);
        }
        SelectBean bean = getItem(position);
        TextView tvContent = convertView.findViewById(R.id.tvContent);
        tvContent.setText(bean.getContent());
        // Both text color and background are set for the selected and the unselected state on
        // every bind. A recycled convertView would otherwise keep the colors of the bean it showed
        // before.
        tvContent.setTextColor(ContextCompat.getColor(context, bean.isSelect() ? R.color.white : R.color.font_black));
        tvContent.setBackgroundColor(ContextCompat.getColor(context, bean.isSelect() ? R.color.colorAccent : R.color.list_line));
        return convertView;
    }
}
