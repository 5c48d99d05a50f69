/*
 * Shows each OnlineStudyBean as a single SuperTextView in an EasyRecyclerAdapter list. The
 * ViewHolder inflates item_bs_online_study and finds the view once, and setData then writes the
 * item's name on every bind. No click handling is defined here.
 */
package com.telnebex.motorsport.business_ui.home.online_study.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.OnlineStudyBean;

public class BsOnLineStudyAdapter extends EasyRecyclerAdapter<OnlineStudyBean> {

    public BsOnLineStudyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(parent);
        return viewHolder;
    }

    class ViewHolder extends BaseViewHolder<OnlineStudyBean>{

        SuperTextView text;

        ViewHolder(ViewGroup parent){
            super(parent, R.layout.item_bs_online_study);
            text = itemView.findViewById(R.id.text);
        }

        @Override
        public void setData(OnlineStudyBean data) {
            text.setText(data.getName());
        }
    }
}
