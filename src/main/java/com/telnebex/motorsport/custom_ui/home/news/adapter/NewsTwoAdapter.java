/*
 * Feeds information categories to an AdapterView as rows with a rounded image and a name, using
 * the convertView holder pattern. A new row is inflated and tagged with its holder only when no
 * recycled view is offered. refeshData swaps in a new list and triggers a redraw, and getData
 * returns that same list instance.
 */
package com.telnebex.motorsport.custom_ui.home.news.adapter;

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
import com.telnebex.motorsport.bean.home.InformationCategoryBean;

import java.util.List;

public class NewsTwoAdapter extends BaseAdapter {

    private Context context;
    private List<InformationCategoryBean> list;
    /**
     * Holds whichever holder was used last; getView reassigns it on every call, so it carries no
     * state from one row to the next.
     */
    private ViewHolder viewHolder;

    public NewsTwoAdapter(Context context, List<InformationCategoryBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refeshData(List<InformationCategoryBean> data){
        this.list = data;
        notifyDataSetChanged();
    }
    public List<InformationCategoryBean> getData(){
        return this.list;
    }


    @Override
    public int getCount() {
        // The list must not be null, because size() is called on it directly; an empty list shows
        // no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(null == convertView){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_two,null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = convertView.findViewById(R.id.tvName);
            viewHolder.image = convertView.findViewById(R.id.image);
            // Storing the holder in the tag lets the else branch below get the views back without
            // calling findViewById again.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageLoad.loadRound(context,viewHolder.image,Constant.IMAGE_URL+list.get(position).getImage());
        viewHolder.tvName.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder{
        ImageView image;
        TextView tvName;
    }
}
