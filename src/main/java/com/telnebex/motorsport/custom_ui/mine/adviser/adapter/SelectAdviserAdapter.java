/*
 * Feeds a list view with advisers, each row showing a round avatar, a name and a check icon. The
 * selection is kept in the beans themselves: checkData marks one position and refreshes, getView
 * reads each bean's select flag to pick the icon, and the caller reads the choice back through
 * getList.
 */
package com.telnebex.motorsport.custom_ui.mine.adviser.adapter;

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
import com.telnebex.motorsport.bean.mine.SelectAdviserBean;

import java.util.List;

public class SelectAdviserAdapter extends BaseAdapter {

    private Context context;
    private List<SelectAdviserBean> list;

    public SelectAdviserAdapter(Context context, List<SelectAdviserBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<SelectAdviserBean> getList() {
        return list;
    }

    /**
     * Sets select true only for the given position and false for all others, so at most one bean
     * is selected; a position outside 0..size-1, such as -1, clears every selection.
     */
    public void checkData(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id matches a bean only while the list order
        // stays unchanged.
        return position;
    }

    private ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its ViewHolder in its tag, so views are looked up only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_select_adviser, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = convertView
                    .findViewById(R.id.tvName);
            viewHolder.ivCheck = convertView.findViewById(R.id.ivCheck);
            viewHolder.ivPhoto = convertView
                    .findViewById(R.id.ivPhoto);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (list.get(position).isSelect()) {
            viewHolder.ivCheck.setImageResource(R.drawable.ic_has_check);
        } else {
            viewHolder.ivCheck.setImageResource(R.drawable.ic_un_check);
        }
        viewHolder.tvName.setText(list.get(position).getReal_name());
        // The avatar path is appended to Constant.IMAGE_URL to form the address the image loader
        // fetches.
        ImageLoad.loadRound(context, viewHolder.ivPhoto, Constant.IMAGE_URL + list.get(position).getAvatar());
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        ImageView ivCheck;
        ImageView ivPhoto;
    }


}
