/*
 * RecyclerView adapter in which every view type gets the same ViewHolder. The holder looks up its
 * views once in its constructor, and setData fills them from one CommunityCommentListBean,
 * building the avatar URL and formatting numeric times.
 */
package com.telnebex.motorsport.custom_ui.community.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.CommunityCommentListBean;

/**
 * The comments under a community post: avatar, name, time and text.
 */
public class CommunityCommentAdapter extends EasyRecyclerAdapter<CommunityCommentListBean> {

    public CommunityCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses item_trends_comment.
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<CommunityCommentListBean> {
        ImageView ivHead;
        TextView tvName, tvTime, tvContent;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_trends_comment);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvContent = itemView.findViewById(R.id.tvContent);
        }

        @Override
        public void setData(CommunityCommentListBean data) {
            // Backslashes in the path become forward slashes before it is appended to
            // Constant.IMAGE_URL, so upload\a.png becomes upload/a.png. An empty or null avatar
            // leaves just the base URL.
            String avatar = TextUtils.isEmpty(data.getAvatar()) ? "" : data.getAvatar().replace("\\", "/");
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + avatar);
            tvName.setText(data.getNickname());
            String time = data.getAdd_time();
            // Only an all-digit add_time is parsed and formatted as yyyy-MM-dd HH:mm by
            // StringUtil.timeFormat; null, empty or any text with other characters is shown as it
            // is. A digit string above Long.MAX_VALUE makes parseLong throw NumberFormatException.
            tvTime.setText(time != null && time.matches("\\d+") ? StringUtil.timeFormat(Long.parseLong(time), "yyyy-MM-dd HH:mm") : time);
            tvContent.setText(data.getContent());
        }
    }
}
