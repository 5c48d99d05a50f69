/*
 * Shows the current user's comments as list rows, each with avatar, name, text, formatted time, an
 * optional star rating and a grid of attached images. The adapter only creates holders; each
 * holder owns its own image grid adapter and rebinds all of its views in setData.
 */
package com.telnebex.motorsport.custom_ui.mine.comment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.base.util.StringUtil;
import com.telnebex.base.view.GridViewForScrollView;
import com.telnebex.base.view.StarBar;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineCommentBean;
import com.telnebex.motorsport.custom_ui.community.posting.adapter.ImageGridAdapter;

public class MineCommentAdapter extends EasyRecyclerAdapter<MineCommentBean> {


    public MineCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MineCommentBean> {

        ImageView ivHead;
        StarBar starBar;
        GridViewForScrollView gridView;
        TextView tvName, tvTime, tvLabel1, tvContent;
        ImageGridAdapter imageGridAdapter;

        /**
         * Looks up the row views once and attaches a dedicated ImageGridAdapter to this row's
         * grid, so later binds only swap the grid's contents.
         */
        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_mine_comment);
            ivHead = itemView.findViewById(R.id.ivHead);
            starBar = itemView.findViewById(R.id.starBar);
            gridView = itemView.findViewById(R.id.gridView);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvLabel1 = itemView.findViewById(R.id.tvLabel1);
            tvContent = itemView.findViewById(R.id.tvContent);
            imageGridAdapter = new ImageGridAdapter(getContext(), gridView, -1);
            gridView.setAdapter(imageGridAdapter);
        }

        @Override
        public void setData(MineCommentBean item) {
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + item.getAvatar());
            tvName.setText(item.getUsername());
            tvContent.setText(item.getContent());
            // add_time must be a numeric string, since Long.valueOf throws NumberFormatException
            // otherwise; the parsed value is formatted with the app's shared pattern.
            tvTime.setText(StringUtil.timeFormat(Long.valueOf(item.getAdd_time()), Constant.FORMAT));
            // A score of 0 hides the stars and their label, and any other score shows them again.
            // The else branch matters because a recycled holder may still have them hidden from an
            // earlier item.
            if (item.getScore() == 0) {
                starBar.setVisibility(View.GONE);
                tvLabel1.setVisibility(View.GONE);
            } else {
                starBar.setVisibility(View.VISIBLE);
                tvLabel1.setVisibility(View.VISIBLE);
            }
            starBar.setStarMark(item.getScore());
            // The grid is cleared first because the holder is reused for other comments; without
            // it images from a previous row would pile up.
            imageGridAdapter.clear();
            imageGridAdapter.addAllToString(item.getImage());
        }
    }
}
