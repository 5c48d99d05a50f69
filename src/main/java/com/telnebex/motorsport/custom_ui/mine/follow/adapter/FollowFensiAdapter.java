/*
 * Binds follow entries to read-only rows that show a round avatar and a name. The rows reuse the
 * user-follow row layout, but its action button is hidden. Each holder finds its views once when
 * it is created, and setData fills them for whichever bean is bound.
 */
package com.telnebex.motorsport.custom_ui.mine.follow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineFollowBean;

public class FollowFensiAdapter extends EasyRecyclerAdapter<MineFollowBean> {


    public FollowFensiAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MineFollowBean> {
        /**
         * These initializers run right after super(...) inflates the layout, so itemView is
         * already set when findViewById is called.
         */
        ImageView ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        SuperTextView tvBtn = (SuperTextView) itemView.findViewById(R.id.tvBtn);

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_follow_user);
            // The row has no action, so the shared layout's button is hidden once per holder
            // rather than on every bind.
            tvBtn.setVisibility(View.GONE);
        }

        @Override
        public void setData(MineFollowBean bean) {
            // The avatar URL is the stored path with Constant.IMAGE_URL put in front of it.
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + bean.getAvatar());
            tvName.setText(bean.getName());
        }
    }
}
