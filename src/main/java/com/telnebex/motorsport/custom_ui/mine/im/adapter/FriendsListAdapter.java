/*
 * Binds chat friends to rows that show a round avatar and a real name. A tap on the avatar, not on
 * the whole row, looks up the tapped friend and passes its user_sn to the host's MyClick.onDetail.
 * The adapter keeps no selection state. It reads the data list each time a tap happens.
 */
package com.telnebex.motorsport.custom_ui.mine.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.SportImBean;

public class FriendsListAdapter extends EasyRecyclerAdapter<SportImBean> {

    public MyClick myClick;

    public FriendsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<SportImBean> {
        ImageView ivHead = itemView.findViewById(R.id.ivHead);
        TextView tvName = itemView.findViewById(R.id.tvName);

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_im_friends);
            // Only the avatar reacts to taps, and the rest of the row does not.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is read from getAllData at the current data position rather than
                    // captured at bind time, so the lookup follows the list after items shift.
                    myClick.onDetail(getAllData().get(getDataPosition()).getUser_sn());
                }
            });
        }

        @Override
        public void setData(SportImBean bean) {
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + bean.getAvatar());
            // The label uses the real_name field.
            tvName.setText(bean.getReal_name());
        }
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    /**
     * The host receives only the friend's user_sn and resolves the detail view itself.
     */
    public interface MyClick {
        void onDetail(String user_sn);
    }
}
