/*
 * Binds CoachListBean entries to item_coach_list rows, each showing the coach's avatar as a circle
 * and their real name. The base adapter builds one holder per row through OnCreateViewHolder and
 * calls setData on each bind.
 */
package com.telnebex.motorsport.custom_ui.home.coach.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.CoachListBean;

public class CoachListAdapter extends EasyRecyclerAdapter<CoachListBean> {
    public CoachListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<CoachListBean> {

        /**
         * These lookups happen once per holder, after the layout is inflated by the super
         * constructor.
         */
        ImageView ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_coach_list);
        }

        @Override
        public void setData(CoachListBean bean) {
            // The bean's avatar is a relative path joined to Constant.IMAGE_URL. For example, a
            // path a.jpg becomes IMAGE_URL followed by a.jpg.
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + bean.getAvatar());
            tvName.setText(bean.getReal_name());
        }
    }
}
