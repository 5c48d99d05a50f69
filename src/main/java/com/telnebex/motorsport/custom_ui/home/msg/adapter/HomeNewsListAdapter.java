/*
 * Shows home message entries as rows of title, content and add time, looking up each view once in
 * the holder constructor and refilling it on every bind.
 */
package com.telnebex.motorsport.custom_ui.home.msg.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.HomeMsgListBean;

public class HomeNewsListAdapter extends EasyRecyclerAdapter<HomeMsgListBean> {
    public HomeNewsListAdapter(Context context) {
        super(context);
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup);
    }
    class ViewHolder extends BaseViewHolder<HomeMsgListBean>{

        private TextView tvTitle,tvDesc,tvTime;

        ViewHolder(ViewGroup parent) {
            // Inflates item_home_msg_list through the library base holder, which makes itemView
            // available for the lookups below.
            super(parent, R.layout.item_home_msg_list);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void setData(HomeMsgListBean data) {
            // Each bind overwrites all three texts, so a recycled row keeps nothing from the item
            // it showed before.
            tvTitle.setText(data.getTitle());
            tvDesc.setText(data.getContent());
            tvTime.setText(data.getAdd_time());
        }
    }
}
