/*
 * List adapter for choosing favorites during registration. Each cell shows a rounded image and a
 * name, and an item whose select is 1 gets the accent text colour and a visible overlay. Selection
 * lives in the beans themselves: callers change the select flags, then redraw. They read the
 * choices back through getList, which returns the adapter's own list.
 */
package com.telnebex.motorsport.custom_ui.login.register.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.Login.AddYourFavoBean;

import java.util.List;

public class AddYourFavorAdapter extends BaseAdapter {
    private Context context;
    private List<AddYourFavoBean> list;
    private ViewHolder viewHolder;


    public AddYourFavorAdapter(Context context, List<AddYourFavoBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the passed list by reference rather than copying it, so later edits to that list show
     * up on the next redraw.
     */
    public void refeshData(List<AddYourFavoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AddYourFavoBean> getList() {
        return list;
    }


    @Override
    public int getCount() {
        // The list from the constructor or from refeshData must not be null, because it is read
        // here directly.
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
        // A new cell inflates the layout and caches its views in the tag, and a recycled cell
        // reuses that tag. For this reason both branches below set the text colour and the overlay
        // visibility, so no state carries over from an earlier item.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_add_your_favor, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = view.findViewById(R.id.tvName);
            viewHolder.ivPhoto = view.findViewById(R.id.ivPhoto);
            viewHolder.flChoose = view.findViewById(R.id.flChoose);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (list.get(i).getSelect() == 1) {
            viewHolder.tvName.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
            viewHolder.flChoose.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvName.setTextColor(ContextCompat.getColor(context,R.color.font_black));
            viewHolder.flChoose.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(list.get(i).getName());
        ImageLoad.loadRound(context,viewHolder.ivPhoto,Constant.IMAGE_URL +list.get(i).getImage());

        return view;
    }

    class ViewHolder {
        TextView tvName;
        ImageView ivPhoto;
        FrameLayout flChoose;
    }
}
