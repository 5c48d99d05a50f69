/*
 * Shows incoming friend applications as swipeable rows with avatar, name, remark and a status
 * button. Button taps and swipe-menu deletes go to the host through the myClick interface. Both
 * listeners are attached once in the ViewHolder constructor and read the data position when
 * clicked, so they stay correct after the holder is rebound to another item. setMyClick must be
 * called before the first tap, as both listeners call myClick directly.
 */
package com.telnebex.motorsport.custom_ui.community.add_friend.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.FriendsApplyBean;

/**
 * description ：好友申请列表
 */
public class FriendsApplyAdapter extends EasyRecyclerAdapter<FriendsApplyBean> {
    public FriendsApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup);
    }

    public myClick myClick;

    public void setMyClick(myClick myClick) {
        this.myClick = myClick;
    }

    public interface myClick {
        void addFriend(int position);

        void deleteFriend(int position);
    }

    class ViewHolder extends BaseViewHolder<FriendsApplyBean> {
        /**
         * These initialisers run after the super constructor has inflated item_apply_friends, so
         * itemView already holds the inflated row.
         */
        SwipeMenuLayout swipeLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeLayout);
        ImageView ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        TextView tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
        TextView tvLocalTime = (TextView) itemView.findViewById(R.id.tvLocalTime);
        SuperTextView tvBtn = (SuperTextView) itemView.findViewById(R.id.tvBtn);

        ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_apply_friends);
            // Set once per holder because setData never changes this colour.
            tvLocalTime.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black666));
            tvBtn.setOnClickListener(v -> {
                // The tap is passed on for every status; the host gets only the position and must
                // check the status in its own data.
                myClick.addFriend(getDataPosition());
            });
            tvDelete.setOnClickListener(v -> {
                myClick.deleteFriend(getDataPosition());
                // The menu is closed after the delete is passed on, so a recycled row does not
                // show up still swiped open.
                swipeLayout.quickClose();
            });
        }

        @Override
        public void setData(FriendsApplyBean item) {
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + item.getAvatar());
            tvName.setText(item.getNickname());
            tvLocalTime.setText(item.getRemark());
            // Status 0 gets the accent-filled add label, 1 the grey added label, and any other
            // value the grey rejected label.
            if (item.getStatus() == 0) {
                tvBtn.setSolid(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvBtn.setText("添加");
            } else if (item.getStatus() == 1) {
                tvBtn.setText("已添加");
                tvBtn.setSolid(ContextCompat.getColor(getContext(), R.color.gary));
            } else {
                tvBtn.setText("已拒绝");
                tvBtn.setSolid(ContextCompat.getColor(getContext(), R.color.gary));
            }
        }
    }
}
