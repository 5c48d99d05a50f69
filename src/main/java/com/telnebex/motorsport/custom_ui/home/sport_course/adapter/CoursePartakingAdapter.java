/*
 * Binds the participants of a course, one row per user, each showing a circular avatar, a
 * nickname, a follow button and, depending on the mode passed in, a training count. Tapping the
 * button for a user not yet followed passes that user's id and the button to the listener
 * registered through setMyClick. It then marks the row's bean as followed.
 */
package com.telnebex.motorsport.custom_ui.home.sport_course.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.telnebex.motorsport.bean.home.CoursePartakingBean;

public class CoursePartakingAdapter extends EasyRecyclerAdapter<CoursePartakingBean> {
    /**
     * Display mode fixed at construction: 0 hides the training-count line, and any other value
     * shows it.
     */
    int type;
    public CoursePartakingAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<CoursePartakingBean> {

        ImageView ivHead;
        TextView tvName, tvNum;
        SuperTextView tvBtn;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_course_partak);

            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvBtn = itemView.findViewById(R.id.tvBtn);
        }

        @Override
        public void setData(CoursePartakingBean data) {
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + data.getAvatar());
            tvName.setText(data.getNickname());
            // An is_follow of 0 means not followed and gets the green "关注" label; any other value
            // gets the grey "已关注" label.
            if (data.getIs_follow() == 0) {
                tvBtn.setText("关注");
                tvBtn.setSolid(Color.parseColor("#02BC73"));
            }else {
                tvBtn.setText("已关注");
                tvBtn.setSolid(Color.parseColor("#B4BCCE"));
            }
            if (type == 0) {
                tvNum.setVisibility(View.GONE);
                // Clearing the text as well as hiding the view keeps a recycled holder from
                // carrying a count over from an earlier row.
                tvNum.setText("");
            }else {
                tvNum.setVisibility(View.VISIBLE);
                // For example, a number of 3 gives "刚刚完成3次训练".
                tvNum.setText("刚刚完成" + data.getNumber() + "次训练");
            }
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an unfollowed row calls the listener. Setting is_follow to 1 afterwards
                    // makes later taps on the same bean do nothing. This handler does not restyle
                    // the button itself, so the grey label appears on the next setData.
                    if (data.getIs_follow() == 0){
                        myClick.collect(data.getUser_id(),tvBtn);
                        data.setIs_follow(1);
                    }
                }
            });
        }
    }
    /**
     * Must be set before any follow button is tapped, because the click handler calls it without a
     * null check.
     */
    public MyClick myClick;

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    public interface MyClick {
        /**
         * Receives the id of the user to follow and the tapped button view.
         */
        void collect(int id, SuperTextView tv);
    }
}
