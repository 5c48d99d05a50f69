/*
 * BaseQuickAdapter version of the community post card, used by the staggered grid fragment.
 * convert reattaches every click listener on each bind, with the bound item captured. It then
 * fills the text and the collect and like icons, picks one of three layouts (text only, video
 * cover or picture), and applies the item's precomputed image height. Taps go to the MyClick
 * receiver, which must be set through setMyClick before the first tap.
 */
package com.telnebex.motorsport.custom_ui.community.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.CommunityTypeBean;

public class CommunityTypeAdapters extends BaseQuickAdapter<CommunityTypeBean, BaseViewHolder> {
    public MyClick myClick;


    public CommunityTypeAdapters(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunityTypeBean item) {
        FrameLayout flVideo=helper.getView(R.id.flVideo);
        ImageView image = helper.getView(com.lxj.xpopup.R.id.image);
        ImageView ivHead = helper.getView(R.id.ivHead);
        ImageView ivCollect = helper.getView(R.id.ivCollect);
        ImageView ivOnlyTitle = helper.getView(R.id.ivOnlyTitle);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvZan = helper.getView(R.id.tvZan);
        TextView tvOnlyTitle = helper.getView(R.id.tvOnlyTitle);
        LinearLayout llDetail = helper.getView(R.id.llDetail);
        LinearLayout llHead = helper.getView(R.id.llHead);

        // Rebinding on each bind keeps the captured item in step with the recycled holder. The
        // position passed is the holder's layout position, which the fragment uses to index the
        // adapter data.
        ivCollect.setOnClickListener(v -> myClick.collect(item.getId(), item.getIs_collect(),helper.getLayoutPosition()));
        llHead.setOnClickListener(v -> myClick.toFriendsDetail(item.getUser_sn()));
        tvZan.setOnClickListener(v -> myClick.onZan(item.getId(), helper.getLayoutPosition(), item.getIs_praise()));
        llDetail.setOnClickListener(v -> myClick.toDetail(helper.getLayoutPosition()));

            ImageLoad.loadCircle(mContext, ivHead, Constant.IMAGE_URL + item.getAvatar());
            tvName.setText(item.getNickname());
            tvTitle.setText(item.getContent());
            // The content goes into both text views; the visibility switch below decides which one
            // shows.
            tvOnlyTitle.setText(item.getContent());
            tvZan.setText(item.getPraise_num() + "");
            ivCollect.setImageResource(item.getIs_collect().equals("0") ? R.drawable.ic_un_collect : R.drawable.ic_has_collect);

        // A post with neither a video cover nor a file URL is text only: the large title and its
        // icon replace the card title, and the video frame is hidden.
        if (item.getVideo_image().equals("") && item.getFile_url().equals("")){
            tvTitle.setVisibility(View.GONE);
            ivOnlyTitle.setVisibility(View.VISIBLE);
            tvOnlyTitle.setVisibility(View.VISIBLE);

            ImageLoad.loadRound(mContext, 2, image, Constant.IMAGE_URL + item.getFile_url(), 0);
            flVideo.setVisibility(View.GONE);
        }else {
            // Post type 1 shows the video overlay frame and loads video_image without the
            // IMAGE_URL prefix; other posts load the prefixed file URL.
            if (item.getPost_type() == 1){
                ImageLoad.loadRound(mContext, 2, image, item.getVideo_image(), 0);
                flVideo.setVisibility(View.VISIBLE);
            }else {
                ImageLoad.loadRound(mContext, 2, image, Constant.IMAGE_URL + item.getFile_url(), 0);
                flVideo.setVisibility(View.GONE);
            }
            // Visibility is set for every view in both branches because holders are reused and
            // would otherwise keep the previous card's state.
            tvTitle.setVisibility(View.VISIBLE);
            ivOnlyTitle.setVisibility(View.GONE);
            tvOnlyTitle.setVisibility(View.GONE);
        }
        // Praise 0 shows the plain icon and any other value the filled one. Bounds are set because
        // setCompoundDrawables uses them as given.
        if (item.getIs_praise() == 0) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_trends);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_has_trends);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable, null, null, null);
        }
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.height = item.getHeight();
        image.setLayoutParams(layoutParams);

    }


    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    public interface MyClick {
        //收藏
        void collect(int id, String isCollect, int position);

        //好友详情
        void toFriendsDetail(String userSn);

        //点赞
        void onZan(int id, int position, int isPraise);

        //帖子详情
        void toDetail(int position);
    }

}
