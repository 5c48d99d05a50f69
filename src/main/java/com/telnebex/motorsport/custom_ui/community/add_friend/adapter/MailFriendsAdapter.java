/*
 * Lists phone-contact matches as rows with avatar, nickname, the bean's localName and an add
 * button whose look follows is_friend. The ViewHolder attaches the button listener once and
 * reports the current data position through myClick.addFriend. setMyClick therefore has to be set
 * before any tap.
 */
package com.telnebex.motorsport.custom_ui.community.add_friend.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.RecommentFriendsBean;

/**
 * description ：手机通讯录适配器
 */
public class MailFriendsAdapter extends EasyRecyclerAdapter<RecommentFriendsBean> {
    public MailFriendsAdapter(Context context) {
        super(context);
    }

    public myClick myClick;

    public void setMyClick(myClick myClick) {
        this.myClick = myClick;
    }

    public interface myClick {
        void addFriend(int position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup);
    }

    class ViewHolder extends BaseViewHolder<RecommentFriendsBean> {
        ImageView ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        TextView tvLocalTime = (TextView) itemView.findViewById(R.id.tvLocalTime);
        SuperTextView tvBtn = (SuperTextView) itemView.findViewById(R.id.tvBtn);

        ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_mail_friends);
            tvBtn.setOnClickListener((v) -> {
                // Reported whether or not the user is already a friend; the host gets only the
                // position and must check the flag itself.
                myClick.addFriend(getDataPosition());
            });
        }

        @Override
        public void setData(RecommentFriendsBean item) {
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + item.getAvatar());
            tvName.setText(item.getNickname());
            // localName is read as a public field, and it fills the view named tvLocalTime.
            tvLocalTime.setText(item.localName);
            // is_friend 0 gives the accent add label; any other value gives the grey added label.
            if (item.getIs_friend() == 0) {
                tvBtn.setSolid(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvBtn.setText("加好友");
            } else {
                tvBtn.setText("已添加");
                tvBtn.setSolid(ContextCompat.getColor(getContext(), R.color.gary));
            }
        }
    }
}
