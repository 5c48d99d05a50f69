/*
 * Shows a user's own posts in an EasyRecyclerView list, one MineTrendsBean per row inflated from
 * item_trends. Each ViewHolder attaches its click listeners once, in its constructor, and refills
 * its views in setData every time a row is bound. Each tap looks up the bean at the holder's
 * current data position. It then passes that bean's id, plus the position or other bean fields, to
 * the one MyClick callback stored by setMyClick, and the hosting screen does the delete, collect,
 * like, comment or detail work.
 */
package com.telnebex.motorsport.custom_ui.mine.trends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.base.view.GridViewForScrollView;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineTrendsBean;
import com.telnebex.motorsport.custom_ui.community.posting.adapter.ImageGridAdapter;
import com.telnebex.motorsport.view.CommentAdapter;

public class TrendsAdapter extends EasyRecyclerAdapter<MineTrendsBean> {
    /**
     * This one callback is shared by every holder and read at tap time. setMyClick must run before
     * the first tap, because the listeners call it without a null check.
     */
    public MyClick myClick;

    public TrendsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    class ViewHolder extends BaseViewHolder<MineTrendsBean> {
        ImageView ivHead;
        TextView tvComment;
        ImageView ivCollect;
        TextView tvName;
        TextView tvTime;
        TextView tvDelete;
        TextView tvContent;
        TextView tvZan;
        ImageGridAdapter imageGridAdapter;
        GridViewForScrollView gridViewForScrollView;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_trends);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvComment = itemView.findViewById(R.id.tvComment);
            ivCollect = itemView.findViewById(R.id.ivCollect);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvZan = itemView.findViewById(R.id.tvZan);
            gridViewForScrollView = itemView.findViewById(R.id.gvComment);
            // The listeners are attached only once per holder. So each one reads the bean through
            // getDataPosition when tapped instead of capturing a bean, and it stays correct after
            // the holder is rebound to another post.
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineTrendsBean bean = getAllData().get(getDataPosition());
                    // The avatar goes out as stored, without the Constant.IMAGE_URL prefix that
                    // setData adds for display.
                    myClick.onComment(bean.getId(), bean.getPraise_num(),bean.getName(),bean.getAvatar(),bean.getAdd_time());
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineTrendsBean bean = getAllData().get(getDataPosition());
                    myClick.onDelete(bean.getId(), getDataPosition());
                }
            });

            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineTrendsBean bean = getAllData().get(getDataPosition());
                    myClick.onCollect(bean.getId(), getDataPosition());
                }
            });
            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MineTrendsBean bean = getAllData().get(getDataPosition());
                    myClick.onLiked(bean.getId(), getDataPosition());
                }
            });

        }

        @Override
        public void setData(MineTrendsBean bean) {
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + bean.getAvatar());
            tvContent.setText(bean.getContent());
            tvName.setText(bean.getName());
            // Adding an empty string turns add_time and comment_num into text whatever their type.
            // praise_num is passed straight in, the same value onComment receives as a String.
            tvTime.setText(bean.getAdd_time() + "");
            tvZan.setText(bean.getPraise_num());
            tvComment.setText(bean.getComment_num() + "");
            // An is_collect of 0 shows the empty icon, and any other value, not only 1, shows the
            // filled one.
            ivCollect.setImageResource(bean.getIs_collect() == 0 ? R.drawable.ic_un_collect : R.drawable.ic_has_collect);
            // A new CommentAdapter over bean.real_url is built on every bind. So the grid never
            // keeps cells from the post this holder showed before.
            CommentAdapter ca = new CommentAdapter(getContext(), bean.real_url);
            gridViewForScrollView.setAdapter(ca);
            ca.setOnHandleListener(new CommentAdapter.OnHandleListener() {
                @Override
                public void onClick(int position) {
                    MineTrendsBean bean = getAllData().get(getDataPosition());
                    // A tap on any grid cell opens the post itself, and the cell position is
                    // ignored. The id string goes through Integer.parseInt, so an id that is not a
                    // number throws NumberFormatException.
                    myClick.toDetail(Integer.parseInt(bean.getId()), getDataPosition());
                }

                @Override
                public void onAdd() {

                }

                @Override
                public void onRemove(int position) {

                }
            });
        }
    }

    /**
     * The hosting screen implements these callbacks. Each one gets the post id as the bean's
     * string, except toDetail, which gets it already parsed to an int.
     */
    public interface MyClick {
        void onDelete(String id, int position);

        void onCollect(String id, int position);

        void onLiked(String id, int position);

        void onComment(String id,String count,String name,String headUrl,String time);
        void toDetail(int id,int position);
    }

}
