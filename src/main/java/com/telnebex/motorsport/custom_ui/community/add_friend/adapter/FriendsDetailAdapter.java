/*
 * Renders a user's posts as cards with a cover image, post time, text, like count with a liked or
 * unliked icon, and a collect toggle. Tapping the collect icon passes the post id, its current
 * is_collect string and its position to the host through MyClick, and the host decides what
 * follows. Card images switch between two heights by data position, so neighbouring cards differ
 * in height.
 */
package com.telnebex.motorsport.custom_ui.community.add_friend.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.bean.community.FriendDetailBean;

public class FriendsDetailAdapter extends EasyRecyclerAdapter<FriendDetailBean.PostBean> {
    public FriendsDetailAdapter(Context context) {
        super(context);
    }

    public MyClick myClick;

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    public interface MyClick {
        void collect(int postId, String isCollect, int position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup);
    }

    class ViewHolder extends BaseViewHolder<FriendDetailBean.PostBean> {
        /**
         * The id comes from the XPopup library's R class rather than the app's own.
         */
        ImageView image = (ImageView) itemView.findViewById(com.lxj.xpopup.R.id.image);
        ImageView ivCollect = (ImageView) itemView.findViewById(R.id.ivCollect);
        ImageView ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        TextView tvZan = (TextView) itemView.findViewById(R.id.tvZan);
        LinearLayout llCollect;

        ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_community_type);
            // Hidden once per holder; setData never makes it visible again.
            ivHead.setVisibility(View.GONE);
            ivCollect.setOnClickListener((v) -> {
                // The post is read from getAllData when the click happens, so the id and flag
                // match the row's current position.
                com.telnebex.motorsport.bean.community.FriendDetailBean.PostBean postBean = getAllData().get(getDataPosition());
                myClick.collect(postBean.getId(), postBean.getIs_collect(), getDataPosition());
            });
        }

        @SuppressLint("NewApi")
        @Override
        public void setData(FriendDetailBean.PostBean item) {
            tvName.setText(item.getPost_time());
            tvTitle.setText(item.getContent());
            // Appending "" turns the int into text; passing the bare int would make setText treat
            // it as a string resource id.
            tvZan.setText(item.getPraise_num() + "");
            // is_collect is a string: only exactly "0" shows the uncollected icon, anything else
            // shows the collected one, and a null value would throw here.
            ivCollect.setImageResource(item.getIs_collect().equals("0") ? R.drawable.ic_un_collect : R.drawable.ic_has_collect);
            // Post type "1" loads video_image and every other type loads file_url; neither is
            // prefixed with Constant.IMAGE_URL.
            if (item.getPost_type().equals("1")) {
                ImageLoad.loadRound(getContext(), 2, image, item.getVideo_image(), R.drawable.ic_base_no_data);
            } else {
                ImageLoad.loadRound(getContext(), 2, image, item.getFile_url(), R.drawable.ic_base_no_data);
            }
            if (item.getIs_praise() == 0) {
                Drawable drawableStart = ContextCompat.getDrawable(getContext(), R.drawable.ic_trends);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size first.
                drawableStart.setBounds(0, 0, drawableStart.getMinimumWidth(), drawableStart.getMinimumHeight());
                tvZan.setCompoundDrawables(drawableStart, null, null, null);
            } else {
                Drawable drawableStart = ContextCompat.getDrawable(getContext(), R.drawable.ic_has_trends);
                drawableStart.setBounds(0, 0, drawableStart.getMinimumWidth(), drawableStart.getMinimumHeight());
                tvZan.setCompoundDrawables(drawableStart, null, null, null);
            }
            ViewGroup.LayoutParams imageViewParams = image.getLayoutParams();
            // Odd positions get 180dp and even ones 240dp, e.g. position 0 is 240dp tall and
            // position 1 is 180dp.
            if (getDataPosition() % 2 == 1) {
                imageViewParams.height = DisplayUtil.dip2px(getContext(), 180);
            } else {
                imageViewParams.height = DisplayUtil.dip2px(getContext(), 240);
            }
            image.setLayoutParams(imageViewParams);
        }
    }
}
