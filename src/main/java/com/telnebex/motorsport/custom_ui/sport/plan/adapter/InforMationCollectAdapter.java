/*
 * Renders each InformationBean as one SuperTextView row for an AdapterView, green when the bean
 * reports selected and blue otherwise. Each row is inflated once and reused through a holder kept
 * in the view's tag. refeshData swaps in a new list and asks the attached view to redraw.
 */
package com.telnebex.motorsport.custom_ui.sport.plan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.coorchice.library.SuperTextView;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.InformationBean;

import java.util.List;

public class InforMationCollectAdapter extends BaseAdapter {
    Context context;
    List<InformationBean> list;
    /**
     * Shared field that holds only the holder of the row being bound; getView reassigns it on
     * every call.
     */
    ViewHolder viewHolder;

    public InforMationCollectAdapter(Context c, List<InformationBean> l) {
        context = c;
        list = l;
    }

    /**
     * Keeps the caller's list reference; notifyDataSetChanged makes the attached view call
     * getCount again and rebind its visible rows.
     */
    public void refeshData(List<InformationBean> l) {
        list = l;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null from construction onward, or this throws.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow position and not the item after a data
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_add_your_status, null);

            viewHolder = new ViewHolder();
            viewHolder.tvYourStatus = convertView.findViewById(R.id.tvYourStatus);
            // Storing the holder in the tag lets recycled rows skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set fill, text and stroke, because a recycled view still carries the
        // colours of whatever row it showed before.
        if (list.get(position).isSelect()) {
            // The eight-digit form is #AARRGGBB, so the fill is the same green as text and stroke
            // at a low alpha.
            viewHolder.tvYourStatus.setSolid(Color.parseColor("#1002BC73"));
            viewHolder.tvYourStatus.setTextColor(Color.parseColor("#02BC73"));
            viewHolder.tvYourStatus.setStrokeColor(Color.parseColor("#02BC73"));
        } else {
            viewHolder.tvYourStatus.setSolid(Color.parseColor("#E9F2F7"));
            viewHolder.tvYourStatus.setTextColor(Color.parseColor("#498DB2"));
            viewHolder.tvYourStatus.setStrokeColor(Color.parseColor("#498DB2"));
        }
        viewHolder.tvYourStatus.setText(list.get(position).getContent());
        return convertView;
    }

    class ViewHolder {
        SuperTextView tvYourStatus;
    }
}
