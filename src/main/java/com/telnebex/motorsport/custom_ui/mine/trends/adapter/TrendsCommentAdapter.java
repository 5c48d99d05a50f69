/*
 * Lists the comments of one post, binding each MineTrendsDetailBean.CommentsBean to an
 * item_trends_comment row with avatar, name, time and text. Views are found once per holder and
 * refilled in setData on each bind.
 */
package com.telnebex.motorsport.custom_ui.mine.trends.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineTrendsDetailBean;

public class TrendsCommentAdapter extends EasyRecyclerAdapter<MineTrendsDetailBean.CommentsBean> {
    public MyClick myClick;

    public TrendsCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrendsCommentAdapter.ViewHolder(parent);
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    class ViewHolder extends BaseViewHolder<MineTrendsDetailBean.CommentsBean> {
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_trends_comment);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvContent = itemView.findViewById(R.id.tvContent);
        }

        @Override
        public void setData(MineTrendsDetailBean.CommentsBean bean) {
            // Unlike the post list, this avatar is loaded exactly as stored, with no
            // Constant.IMAGE_URL prefix, and cropped to a circle.
            ImageLoad.loadCircle(getContext(), ivHead, bean.getAvatar());
            tvName.setText(bean.getName());
            tvTime.setText(bean.getAdd_time());
            tvContent.setText(bean.getContent());
        }
    }

    /**
     * The interface is package-private, so only classes in this package can implement it and pass
     * it to setMyClick.
     */
    interface MyClick {
        void onComment(int id);
    }

}
