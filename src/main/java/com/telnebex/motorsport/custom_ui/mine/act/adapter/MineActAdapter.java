/*
 * Binds each MineActBean to an item_mine_act row for the EasyRecyclerView list. The holder looks
 * up its views once when it is created, and setData fills the title, intro and formatted add time
 * each time a row is bound.
 */
package com.telnebex.motorsport.custom_ui.mine.act.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineActBean;

public class MineActAdapter extends EasyRecyclerAdapter<MineActBean> {

    public MineActAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MineActBean> {

        ImageView ivPhoto;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvTime;

        ViewHolder(ViewGroup parent) {
            // The super call inflates item_mine_act into itemView, so the findViewById lookups
            // after it find that layout's views.
            super(parent, R.layout.item_mine_act);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void setData(MineActBean data) {
            tvTitle.setText(data.getName());
            tvDesc.setText(data.getIntro());
            tvTime.setText(StringUtil.timeFormat(Long.valueOf(data.getAdd_time()), Constant.FORMAT_HMS));
        }
    }

}
