/*
 * Binds AchievementBean items into a ranking list. Each row shows the avatar, the nickname, the
 * calorie total with the 千卡 unit, and a rank number that is the row position plus one. The first
 * three positions get their own badge, white text, top padding and an avatar frame. Every later
 * row gets grey text, a shared badge, no padding and no frame.
 */
package com.telnebex.motorsport.custom_ui.mine.achievement;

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
import com.telnebex.motorsport.bean.mine.AchievementBean;

public class AchievementAdapter extends BaseQuickAdapter<AchievementBean, BaseViewHolder> {

    public AchievementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AchievementBean item) {
        TextView tvListNum = holder.getView(R.id.tvListNum);
        FrameLayout frameLayout = holder.getView(R.id.frameLayout);
        ImageView ivAvatarOfList = holder.getView(R.id.ivAvatarOfList);
        // The avatar field is a path appended to Constant.IMAGE_URL.
        ImageLoad.loadCircle(mContext, ivAvatarOfList, Constant.IMAGE_URL + item.getAvatar());
        holder.setText(R.id.tvNameOfList, item.getNickname())
                .setText(R.id.tvScoreOfList, item.getConsume_calorie() + "千卡");
        // Ranks count from the adapter position, not a bean field: position 0 shows "1" and
        // position 3 shows "4".
        tvListNum.setText(String.valueOf(holder.getLayoutPosition() + 1));
        // Every branch sets colour, badge, padding and frame, because holders are recycled; a row
        // reused from a top-three slot would otherwise keep that slot's styling.
        switch (holder.getLayoutPosition()) {
            case 0:
                tvListNum.setTextColor(Color.parseColor("#FFFFFF"));
                tvListNum.setBackgroundResource(R.drawable.ic_rank_bg1);
                tvListNum.setPadding(0, DisplayUtil.dip2px(mContext, 4), 0, 0);
                frameLayout.setBackgroundResource(R.drawable.ic_rank_head1);
                break;
            case 1:
                tvListNum.setTextColor(Color.parseColor("#FFFFFF"));
                tvListNum.setBackgroundResource(R.drawable.ic_rank_bg2);
                tvListNum.setPadding(0, DisplayUtil.dip2px(mContext, 4), 0, 0);
                frameLayout.setBackgroundResource(R.drawable.ic_rank_head2);
                break;
            case 2:
                tvListNum.setTextColor(Color.parseColor("#FFFFFF"));
                tvListNum.setBackgroundResource(R.drawable.ic_rank_bg3);
                tvListNum.setPadding(0, DisplayUtil.dip2px(mContext, 4), 0, 0);
                frameLayout.setBackgroundResource(R.drawable.ic_rank_head3);
                break;
            default:
                tvListNum.setTextColor(Color.parseColor("#999999"));
                tvListNum.setBackgroundResource(R.drawable.ic_rank_bg4);
                tvListNum.setPadding(0, 0, 0, 0);
                // Resource 0 clears any frame left from a top-three row.
                frameLayout.setBackgroundResource(0);
                break;
        }
    }

}
