/*
 * Binds MineActBean entries into recycler rows built from item_act_list. OnCreateViewHolder makes
 * one inner holder per row, and the base adapter calls the holder's setData with a bean each time
 * that row is bound.
 */
package com.telnebex.motorsport.custom_ui.home.act.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lxj.xpopup.R;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.bean.mine.MineActBean;

public class ActListAdapter extends EasyRecyclerAdapter<MineActBean> {
    public ActListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MineActBean> {

        /**
         * Field initializers run after the super constructor has inflated the layout, so itemView
         * is already set when these lookups happen, and each holder does them only once.
         */
        ImageView image = (ImageView) itemView.findViewById(R.id.image);
        TextView tvName = (TextView) itemView.findViewById(com.telnebex.motorsport.R.id.tvName);
        TextView tvDesc = (TextView) itemView.findViewById(com.telnebex.motorsport.R.id.tvDesc);

        ViewHolder(ViewGroup parent) {
            super(parent, com.telnebex.motorsport.R.layout.item_act_list);
        }

        @Override
        public void setData(MineActBean bean) {
            // Only the name and intro text are written on each bind.
            tvName.setText(bean.getName());
            tvDesc.setText(bean.getIntro());
        }
    }
}
