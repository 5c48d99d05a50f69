/*
 * Binds each recommended user to a row with avatar, nickname plus a gender icon, address and one
 * action button. The button label and what a tap does both follow is_friend. A value of 0 calls
 * onAdd with the row's layout position, and any other value calls sendMsg with the user's account
 * id. The host has to call setMyClick before rows are tapped, since the button listener calls
 * myClick directly.
 */
package com.telnebex.motorsport.custom_ui.community.add_friend.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.RecommentFriendsBean;
import com.telnebex.motorsport.util.DrawableUtil;

/**
 * description ：添加好友适配器
 */
public class AddFriendsAdapter extends BaseQuickAdapter<RecommentFriendsBean, BaseViewHolder> {
    public AddFriendsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommentFriendsBean item) {
        ImageView ivHead = helper.getView(R.id.ivHead);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvAddressAndTime = helper.getView(R.id.tvAddressAndTime);
        SuperTextView tvBtn = helper.getView(R.id.tvBtn);

        // Only sex 1 gets the girl icon; every other value, including 0, gets the boy icon.
        if (item.getSex() == 1) {
            DrawableUtil.setRightDrawable(tvName, ContextCompat.getDrawable(mContext, R.drawable.ic_add_f_girl));
        } else {
            DrawableUtil.setRightDrawable(tvName, ContextCompat.getDrawable(mContext, R.drawable.ic_add_f_boy));
        }
        // Avatars are stored as relative paths and joined to Constant.IMAGE_URL before loading.
        ImageLoad.loadCircle(mContext, ivHead, Constant.IMAGE_URL + item.getAvatar());
        tvName.setText(item.getNickname());
        tvAddressAndTime.setText(item.getAddress());
        helper.addOnClickListener(R.id.tvBtn);
        tvBtn.setSolid(ContextCompat.getColor(mContext, R.color.colorAccent));
        // 0 shows the add-friend label; any other value shows the send-message label, matching the
        // branch taken on click.
        if (item.getIs_friend() == 0) {
            tvBtn.setText("加好友");
        } else {
            tvBtn.setText("发消息");
        }
        // item is captured at bind time, while the layout position is read when the click happens.
        tvBtn.setOnClickListener(v -> {
            if (item.getIs_friend() == 0) {
                myClick.onAdd(helper.getLayoutPosition());
            } else {
                myClick.sendMsg(item.getAcc_id());
            }
        });
    }

    public MyClick myClick;

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    public interface MyClick {
        void onAdd(int position);

        void sendMsg(String accId);
    }

}
