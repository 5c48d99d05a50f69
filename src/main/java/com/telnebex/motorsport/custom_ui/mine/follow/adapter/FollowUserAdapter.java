/*
 * Binds followed users to rows that show a round avatar and a name, with a button in each row. A
 * tap on the button sends that row's data position to the MyClick set by the host, and the host
 * does the removal. This is the same layout as the read-only follower list, but here the button
 * stays visible and is wired up.
 */
package com.telnebex.motorsport.custom_ui.mine.follow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineFollowBean;

public class FollowUserAdapter extends EasyRecyclerAdapter<MineFollowBean> {

    /**
     * Callback shared by all rows, and read on each tap; setMyClick must have been called first.
     */
    public MyClick myClick;

    public FollowUserAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MineFollowBean> {
        ImageView ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        SuperTextView tvBtn = (SuperTextView) itemView.findViewById(R.id.tvBtn);

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_follow_user);
            // The listener is set once per holder. The position is read at tap time so it matches
            // the bean bound at that moment.
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClick.remove(getDataPosition());
                }
            });
        }

        @Override
        public void setData(MineFollowBean bean) {
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + bean.getAvatar());
            // Shows the user's name field.
            tvName.setText(bean.getName());
        }
    }

    /**
     * Replaces the callback for rows created before and after this call, because holders read the
     * field when a tap happens.
     */
    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    public interface MyClick {
        void remove(int postion);
    }
}
