/*
 * List adapter of status choices shown as outlined text chips during registration. A chip whose
 * bean has select equal to 1 gets a green outline, green text and a faint green fill. Any other
 * value gives a blue outline and blue text on a pale fill.
 */
package com.telnebex.motorsport.custom_ui.login.register.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.coorchice.library.SuperTextView;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.Login.AddYourStatusBean;

import java.util.List;

public class AddYourStatusAdapter extends BaseAdapter {

    Context context;
    List<AddYourStatusBean> list;
    ViewHolder viewHolder;

    public AddYourStatusAdapter(Context context, List<AddYourStatusBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the given list by reference and redraws every cell. getCount reads this list
     * directly, so it must not be null.
     */
    public void refeshData(List<AddYourStatusBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled cells keep their SuperTextView through the tag. Both branches below set the
        // fill, the text colour and the stroke, so no styling carries over from an earlier item.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_add_your_status, null);
            viewHolder = new ViewHolder();
            viewHolder.tvYourStatus = view.findViewById(R.id.tvYourStatus);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (list.get(i).getSelect() == 1) {
            Log.e("TAG", "getView: true");
            // The fill is the same green as the text but with a 0x10 alpha byte in ARGB order,
            // which gives a faint tint.
            viewHolder.tvYourStatus.setSolid(Color.parseColor("#1002BC73"));
            viewHolder.tvYourStatus.setTextColor(Color.parseColor("#02BC73"));
            viewHolder.tvYourStatus.setStrokeColor(Color.parseColor("#02BC73"));
        } else {
            Log.e("TAG", "getView: false");
            viewHolder.tvYourStatus.setSolid(Color.parseColor("#E9F2F7"));
            viewHolder.tvYourStatus.setTextColor(Color.parseColor("#498DB2"));
            viewHolder.tvYourStatus.setStrokeColor(Color.parseColor("#498DB2"));
        }
        viewHolder.tvYourStatus.setText(list.get(i).getContent());


        return view;
    }

    class ViewHolder {
        SuperTextView tvYourStatus;
    }
}
