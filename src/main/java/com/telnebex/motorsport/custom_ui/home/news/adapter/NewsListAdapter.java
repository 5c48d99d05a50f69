/*
 * Lists information articles as rows of title and add time, with views found once in the holder
 * and filled again on each bind.
 */
package com.telnebex.motorsport.custom_ui.home.news.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.InformationListBean;

public class NewsListAdapter extends EasyRecyclerAdapter<InformationListBean> {
    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup);
    }

    class ViewHolder extends BaseViewHolder<InformationListBean>{

        TextView tvTime,tvName;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_news);

            tvTime = itemView.findViewById(R.id.tvTime);
            tvName = itemView.findViewById(R.id.tvName);
        }

        @Override
        public void setData(InformationListBean data) {

            tvName.setText(data.getTitle());
            // Appending an empty string turns the add time into text whatever its type, and a null
            // reference shows as the word null instead of throwing.
            tvTime.setText(data.getAdd_time()+"");
        }
    }

}
