/*
 * Binds followed topics to rows that show an avatar, a title and a read/post count line. The row's
 * button does not change the list itself. It passes the tapped row's data position to a MyClick
 * set by the host, which decides what to remove. setMyClick must be called before any button is
 * tapped.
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

public class FollowTopicAdapter extends EasyRecyclerAdapter<MineFollowBean> {

    /**
     * Host callback used by every row's button, and read at the moment of the tap.
     */
    public MyClick myClick;

    public FollowTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MineFollowBean> {
        ImageView ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        TextView tvNum = (TextView) itemView.findViewById(R.id.tvNum);
        SuperTextView tvBtn = (SuperTextView) itemView.findViewById(R.id.tvBtn);

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_follow_topic);
            // The listener is attached once per holder, and the position is read when the tap
            // happens, so a recycled holder reports the item it is showing now.
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getDataPosition gives an index into the adapter's data list, which the host
                    // can use to remove that entry.
                    myClick.remove(getDataPosition());
                }
            });
        }

        @Override
        public void setData(MineFollowBean bean) {
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + bean.getAvatar());
            tvTitle.setText(bean.getTitle());
            // With read_num 12 and post_num 3, the line reads "12阅读    3动态".
            tvNum.setText(bean.getRead_num() + "阅读    " + bean.getPost_num() + "动态");
        }
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    /**
     * Only the position is passed, so the implementer must look up the item and remove it from the
     * adapter.
     */
    public interface MyClick {
        void remove(int postion);
    }
}
