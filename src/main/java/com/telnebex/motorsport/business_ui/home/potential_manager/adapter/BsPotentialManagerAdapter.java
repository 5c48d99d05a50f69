/*
 * Lists potential members for a manager using an EasyRecyclerView adapter. OnCreateViewHolder
 * builds a ViewHolder for each row, and the library then passes each VipManagerListBean to
 * setData. Each row shows a circular avatar, the name with a sex icon on its right, and the number
 * of membership protection days.
 */
package com.telnebex.motorsport.business_ui.home.potential_manager.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.VipManagerListBean;
import com.telnebex.motorsport.util.DrawableUtil;

public class BsPotentialManagerAdapter extends EasyRecyclerAdapter<VipManagerListBean> {

    public BsPotentialManagerAdapter (Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<VipManagerListBean> {
        ImageView ivHead;
        TextView tvName;
        TextView tvLocalTime;

        /**
         * Inflates item_bs_potential_manager and looks up the three views once, so setData only
         * assigns values.
         */
        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bs_potential_manager);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
            tvLocalTime = itemView.findViewById(R.id.tvLocalTime);
        }

        @Override
        public void setData(VipManagerListBean bean) {
            // The bean's avatar is used as a path appended to Constant.IMAGE_URL.
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + bean.getAvatar());
            tvName.setText(bean.getName());
            tvLocalTime.setText("会籍保护" + bean.getProtect_num() + "天");
            // Only sex 1 gets ic_add_f_girl. Any other value, including 0, gets ic_add_f_boy.
            if (bean.getSex() == 1){
                DrawableUtil.setRightDrawable(tvName, ContextCompat.getDrawable(getContext(), R.drawable.ic_add_f_girl));
            } else {
                DrawableUtil.setRightDrawable(tvName, ContextCompat.getDrawable(getContext(), R.drawable.ic_add_f_boy));
            }
        }


    }
}
