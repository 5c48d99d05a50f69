/*
 * Binds a user's collected items into a mixed-type list, choosing a row layout from the item's
 * type code 0–6 and filling that layout's views from the bean. Codes 0 and 1 share the video
 * layout, and each other code has its own layout. Every row first shows or hides a check icon from
 * the item's cancel flag and draws it checked or unchecked from select, so a selection mode is
 * driven only by those two flags on the data. Taps on the icon go to the adapter's child-click
 * listener. Remote images are built by prefixing Constant.IMAGE_URL to the path the bean holds.
 */
package com.telnebex.motorsport.custom_ui.mine.collect.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineCollectBean;

import java.util.List;

public class CollectAdapter extends BaseMultiItemQuickAdapter<MineCollectBean, BaseViewHolder> {


    /**
     * Registers each type code against its layout; the type the bean reports picks which layout
     * its row is inflated from.
     */
    public CollectAdapter(List<MineCollectBean> data) {
        super(data);
        addItemType(0, R.layout.item_collect_video);
        addItemType(1, R.layout.item_collect_video);
        addItemType(2, R.layout.item_collect_coach);
        addItemType(3, R.layout.item_collect_league);
        addItemType(4, R.layout.item_collect_product);
        addItemType(5, R.layout.item_collect_invitation);
        addItemType(6, R.layout.item_collect_train);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MineCollectBean item) {
        // cancel decides whether the check icon is visible at all, and select only picks its
        // drawable. Both are read on every bind, so changing either in the data and refreshing the
        // row is enough to update it.
        holder.setGone(R.id.ivCheck, item.cancel);
        holder.setImageResource(R.id.ivCheck, item.select ? R.drawable.ic_has_check : R.drawable.ic_un_check);
        // Registering the icon as a child click sends taps on it to the adapter's item-child click
        // listener with the row position, separate from the whole-row click.
        holder.addOnClickListener(R.id.ivCheck);
        // The switch uses the holder's view type, which comes from the registrations in the
        // constructor. A view type matching no case leaves everything but the check icon as it
        // was.
        switch (holder.getItemViewType()) {
            case 0:
                ImageView ivImage = holder.getView(R.id.ivImage);
                TextView tvTitle = holder.getView(R.id.tvName);
                TextView tvTip = holder.getView(R.id.tvTip);
                // Types 0 and 1 differ only in this image: each loads a fixed local drawable
                // rather than a URL from the item.
                ImageLoad.loadRound(mContext, ivImage, R.drawable.ic_video_home_bg);
                tvTitle.setText(item.getName());
                tvTip.setText(item.getIntro());
                break;
            case 1:
                ImageView ivImage1 = holder.getView(R.id.ivImage);
                TextView tvTitle1 = holder.getView(R.id.tvName);
                TextView tvTip1 = holder.getView(R.id.tvTip);
                ImageLoad.loadRound(mContext, ivImage1, R.drawable.ic_audio_home_bg);
                tvTitle1.setText(item.getName());
                tvTip1.setText(item.getIntro());
                break;
            case 2:
                ImageView ivImage2 = holder.getView(R.id.ivImage);
                TextView tvTitle2 = holder.getView(R.id.tvName);
                // Coach rows show the avatar cropped to a circle and use the real name instead of
                // getName().
                ImageLoad.loadCircle(mContext, ivImage2, Constant.IMAGE_URL + item.getAvatar());
                tvTitle2.setText(item.getReal_name());
                break;
            case 3:
                ImageView ivImage3 = holder.getView(R.id.ivImage);
                TextView tvCourseName = holder.getView(R.id.tvCourseName);
                TextView tvMan = holder.getView(R.id.tvMan);
                TextView tvSchoolTime = holder.getView(R.id.tvTime);
                ImageLoad.loadRound(mContext, ivImage3, Constant.IMAGE_URL + item.getPhoto());
                tvCourseName.setText(item.getName());
                tvSchoolTime.setText(item.getSchool_time());
                tvMan.setText(item.getReal_name());
                break;
            case 4:
                ImageView ivImage4 = holder.getView(R.id.ivImage);
                TextView tvTitle4 = holder.getView(R.id.tvName);
                TextView tvTip4 = holder.getView(R.id.tvTip);
                TextView tvPrice = holder.getView(R.id.tvPrice);
                SuperTextView tvProductStatus = holder.getView(R.id.tvProductStatus);
                ImageLoad.loadRound(mContext, ivImage4, Constant.IMAGE_URL + item.getImage());
                tvTitle4.setText(item.getName());
                // The price gets a yuan sign in front, e.g. a price of 99 shows as ￥99; the status
                // label comes from getStatus.
                tvPrice.setText("￥" + item.getPrice());
                tvProductStatus.setText(getStatus(item.getStatus()));
                break;
            case 5:
                TextView tvContent = holder.getView(R.id.tvTitle);
                ImageView ivAvatar = holder.getView(R.id.ivHead);
                TextView tvTitle6 = holder.getView(R.id.tvName);
                ImageView ivImage6 = holder.getView(R.id.ivImage);
                ImageLoad.loadRound(mContext, ivImage6, Constant.IMAGE_URL + item.getFile_url());
                tvTitle6.setText(item.getName());
                tvContent.setText(item.getContent());
                ImageLoad.loadCircle(mContext, ivAvatar, Constant.IMAGE_URL + item.getAvatar());
                break;
            case 6:
                TextView tvPersonNum = holder.getView(R.id.tvPersonNum);
                TextView tvDifficult = holder.getView(R.id.tvDifficult);
                ImageView ivImage7 = holder.getView(R.id.image);
                TextView tvName = holder.getView(R.id.tvName);
                // For person_num 12 this shows 已有12人参加. The next line joins difficulty and
                // duration with three tabs and appends the minutes unit, e.g. duration 30 ends in
                // 30分钟.
                tvPersonNum.setText("已有" + item.getPerson_num() + "人参加");
                tvDifficult.setText(item.getDifficult() + "\t\t\t" + item.getDuration() + "分钟");
                tvName.setText(item.getName());
                ImageLoad.loadRound(mContext, ivImage7, Constant.IMAGE_URL + item.getImage());
                break;
        }
    }

    /**
     * Maps a product status code to its label: 1 gives the listed text, 0 the delisted text, and
     * any other value falls through to the sold-out text.
     */
    private String getStatus(int status) {
        switch (status) {
            case 1:
                return "已上架 ";
            case 0:
                return "已下架";
        }
        return "已售完";
    }


}
