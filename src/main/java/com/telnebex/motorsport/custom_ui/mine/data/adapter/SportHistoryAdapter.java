/*
 * Each outer holder inflates item_sport_history and owns a SportHistoryListAdapter on an inner
 * vertical RecyclerView. setData writes the day's date and passes that day's list to the inner
 * adapter with setNewData, which replaces any earlier workouts in a recycled holder.
 */
package com.telnebex.motorsport.custom_ui.mine.data.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.SportHistoryDataBean;

/**
 * Sport history by day: the date, then that day's workouts through SportHistoryListAdapter.
 */
public class SportHistoryAdapter extends EasyRecyclerAdapter<SportHistoryDataBean.DurationsBean> {

    public SportHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<SportHistoryDataBean.DurationsBean> {
        TextView tvDate;
        /**
         * One inner adapter per holder, so no two rows share a workout list.
         */
        SportHistoryListAdapter listAdapter = new SportHistoryListAdapter(R.layout.item_sport_history_list);

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_sport_history);
            tvDate = itemView.findViewById(R.id.tvDate);
            RecyclerView rvList = itemView.findViewById(R.id.rvList);
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            // Off, so the inner list does not take scroll gestures and the page scrolls as one.
            rvList.setNestedScrollingEnabled(false);
            rvList.setAdapter(listAdapter);
        }

        @Override
        public void setData(SportHistoryDataBean.DurationsBean data) {
            tvDate.setText(data.getDate());
            listAdapter.setNewData(data.getData());
        }
    }
}
