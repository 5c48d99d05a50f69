/*
 * Shows the coach ranking list, giving each row a circular avatar, the staff name, the score with
 * a 分 suffix and a rank number. The rank is not read from the data but derived from the row's
 * layout position, so the order of the data list is the ranking. The first three positions get
 * medal styling.
 */
package com.telnebex.motorsport.business_ui.home.rank;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.CoachRankBean;

public class CoachRankAdapter extends BaseQuickAdapter<CoachRankBean.ItemsBean, BaseViewHolder> {
    public CoachRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CoachRankBean.ItemsBean item) {
        final TextView tvRank = helper.getView(R.id.tvRank);
        final FrameLayout flHead = helper.getView(R.id.flHead);
        final ImageView ivAvatar = helper.getView(R.id.ivHead);
        // The avatar is loaded from Constant.IMAGE_URL plus the item's avatar path.
        ImageLoad.loadCircle(mContext, ivAvatar, Constant.IMAGE_URL + item.getAvatar());
        helper.setText(R.id.tvName, item.getStaff_name())
                .setText(R.id.tvScore,item.getScore() +"分");
        // Position is zero-based, so the row at position 4 shows rank 5.
        tvRank.setText(String.valueOf(helper.getLayoutPosition()+1));

        // Positions 0, 1 and 2 each get white text, their own numbered badge and head frame, and
        // 4dp of top padding on the number.
        switch (helper.getLayoutPosition()) {
            case 0:
                tvRank.setTextColor(Color.parseColor("#FFFFFF"));
                tvRank.setBackgroundResource(R.drawable.ic_rank_bg1);
                tvRank.setPadding(0, DisplayUtil.dip2px(mContext, 4), 0, 0);
                flHead.setBackgroundResource(R.drawable.ic_rank_head1);
                break;
            case 1:
                tvRank.setTextColor(Color.parseColor("#FFFFFF"));
                tvRank.setBackgroundResource(R.drawable.ic_rank_bg2);
                tvRank.setPadding(0, DisplayUtil.dip2px(mContext, 4), 0, 0);
                flHead.setBackgroundResource(R.drawable.ic_rank_head2);
                break;
            case 2:
                tvRank.setTextColor(Color.parseColor("#FFFFFF"));
                tvRank.setBackgroundResource(R.drawable.ic_rank_bg3);
                tvRank.setPadding(0, DisplayUtil.dip2px(mContext, 4), 0, 0);
                flHead.setBackgroundResource(R.drawable.ic_rank_head3);
                break;
            // Every style is reset here because rows are recycled. Otherwise a row that earlier
            // showed position 0 would keep its badge, frame and padding when reused for position
            // 5.
            default:
                tvRank.setTextColor(Color.parseColor("#999999"));
                tvRank.setBackgroundResource(R.drawable.ic_rank_bg4);
                tvRank.setPadding(0, 0, 0, 0);
                flHead.setBackgroundResource(0);
                break;
        }
    }
}
