/*
 * Lists CoachInfoBean reviews in item_coach_comment rows. Each row shows the reviewer's circular
 * avatar, nickname, review text and a star rating from the score, plus a grid of images. The base
 * adapter creates holders through OnCreateViewHolder and calls setData whenever a row is bound, so
 * every view is overwritten from the current bean.
 */
package com.telnebex.motorsport.custom_ui.home.coach.adapter;

import android.content.Context;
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
import com.telnebex.motorsport.bean.home.CoachInfoBean;
import com.telnebex.motorsport.custom_ui.community.posting.adapter.ImageGridAdapter;
import com.telnebex.motorsport.view.CommentAdapter;

public class CoachCommentListAdapter extends EasyRecyclerAdapter<CoachInfoBean.CommentBean> {
    public CoachCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<CoachInfoBean.CommentBean> {

        /**
         * These lookups run once per holder, after the super constructor inflates the row, and the
         * results are reused across binds.
         */
        ImageView ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        TextView tvContent = (TextView) itemView.findViewById(R.id.tvContent);
        StarBar starBar = (StarBar) itemView.findViewById(R.id.starbar);
        GridViewForScrollView gridViewForScrollView = (GridViewForScrollView) itemView.findViewById(R.id.gridViewForScrollView);


        ImageGridAdapter imageGridAdapter;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_coach_comment);
        }

        @Override
        public void setData(CoachInfoBean.CommentBean bean) {
            // The avatar path is relative and gets Constant.IMAGE_URL prefixed.
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + bean.getUser_avatar());
            tvName.setText(bean.getUser_nickname());
            tvContent.setText(bean.getContent());
            // The score is passed unchanged to the star bar.
            starBar.setStarMark(bean.getScore());

            // A fresh CommentAdapter is built from the bean's image list on every bind. Because of
            // this, a recycled row's grid shows the current review's images rather than those of
            // the row it last held.
            CommentAdapter adapter = new CommentAdapter(getContext(),bean.getImage());
            gridViewForScrollView.setAdapter(adapter);
        }

    }
}
