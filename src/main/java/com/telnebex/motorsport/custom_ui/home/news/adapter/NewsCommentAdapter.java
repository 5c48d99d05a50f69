/*
 * Renders news comments with the author's nickname, the content, a circular avatar, a star score
 * and a grid of attached images. Each bind normalizes the avatar path and prefixes it with the
 * shared image base URL. It also builds a fresh CommentAdapter for the grid from the comment's
 * image data.
 */
package com.telnebex.motorsport.custom_ui.home.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.base.view.GridViewForScrollView;
import com.telnebex.base.view.StarBar;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.NewsCommentBean;
import com.telnebex.motorsport.custom_ui.community.posting.adapter.ImageGridAdapter;
import com.telnebex.motorsport.view.CommentAdapter;

public class NewsCommentAdapter extends EasyRecyclerAdapter<NewsCommentBean> {

    public NewsCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup);
    }

    class ViewHolder extends BaseViewHolder<NewsCommentBean>{
        TextView tvName,tvContent;
        ImageView ivHead;
        StarBar starBar;
        GridViewForScrollView gridViewForScrollView;
        ImageGridAdapter imageGridAdapter;
        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_news_comment);
            tvName = itemView.findViewById(R.id.tvName);
            tvContent = itemView.findViewById(R.id.tvContent);
            ivHead = itemView.findViewById(R.id.ivHead);
            starBar = itemView.findViewById(R.id.starBar);
            gridViewForScrollView = itemView.findViewById(R.id.gridView);
        }

        @Override
        public void setData(NewsCommentBean data) {
            tvName.setText(data.getNickname());
            tvContent.setText(data.getContent());
            String img = data.getAvatar();
            if(!TextUtils.isEmpty(img)){
                // Turns backslashes in the stored path into forward slashes so the joined URL uses
                // URL separators; for example, a\b.jpg becomes a/b.jpg before the base URL is
                // added.
                img = img.replace("\\", "/");
            }else {
                // A null or empty avatar becomes an empty string, so the concatenation below never
                // produces the text null and the loader receives only the base URL.
                img = "";
            }
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL+img);
            // The score is passed straight to the star bar, with no range check here.
            starBar.setStarMark(data.getScore());
            // A new adapter is created on every bind, so a recycled row never keeps the previous
            // comment's images.
            CommentAdapter adapter = new CommentAdapter(getContext(),data.getImage());
            gridViewForScrollView.setAdapter(adapter);
        }
    }
}
