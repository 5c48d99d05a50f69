/*
 * Binds product review rows showing the reviewer's nickname, the review text, a circular avatar, a
 * star rating and a grid of the review's images. Each bind creates a new CommentAdapter over the
 * bean's image list and attaches it to the grid inside the row. That way a reused holder always
 * shows the current bean's images.
 */
package com.telnebex.motorsport.custom_ui.home.sport_shop.adapter;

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

public class ProductCommentAdapter extends EasyRecyclerAdapter<NewsCommentBean> {

    public ProductCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<NewsCommentBean> {
        TextView tvName, tvContent;
        ImageView ivHead;
        ImageGridAdapter imageGridAdapter;
        StarBar starBar;
        GridViewForScrollView gridViewForScrollView;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_product_comment);
            tvName = itemView.findViewById(R.id.tvName);
            tvContent = itemView.findViewById(R.id.tvContent);
            ivHead = itemView.findViewById(R.id.ivHead);
            starBar = itemView.findViewById(R.id.rbStar);
            gridViewForScrollView = itemView.findViewById(R.id.listView);
        }

        @Override
        public void setData(NewsCommentBean data) {

            tvName.setText(data.getNickname());
            tvContent.setText(data.getContent());
            String url = data.getAvatar();
            // Backslashes in the avatar path become forward slashes so the path can be joined to
            // the URL base; for example, "a\b.png" becomes "a/b.png".
            if (!TextUtils.isEmpty(url)){
                url = url.replace("\\","/");
            } else {
                // A null or empty avatar becomes "", so the load gets the bare base URL instead of
                // the text "null" appended by string concatenation.
                url = "";
            }
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL+url);
            // The bean's score goes straight to the star bar without any scaling.
            starBar.setStarMark(data.getScore());
            //      图片  九宫格
            CommentAdapter list = new CommentAdapter(getContext(), data.getImage());
            gridViewForScrollView.setAdapter(list);

        }
    }
}
