/*
 * Renders a two-level list in which each outer row shows one coach's course summary and holds its
 * own inner RecyclerView of class records, bound by CoachClassListAdapter. Each holder builds its
 * inner list once in its constructor, and setData only swaps that list's data, choosing between
 * the bean's short temp record list and its full record list. The "look more" and "order" buttons
 * hand the row's data position to the MyClick listener set through setMyClick, which decides what
 * happens next.
 */
package com.telnebex.motorsport.custom_ui.mine.coach_class.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.CoachClassBean;

public class CoachClassAdapter extends EasyRecyclerAdapter<CoachClassBean> {

    /**
     * Receives both button clicks; it must be set through setMyClick before any row's buttons can
     * be tapped, because the click handlers call it directly.
     */
    public MyClick myClick;

    public CoachClassAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Views are looked up once per holder; recycled holders keep their inner adapter and only get
     * new data in setData.
     */
    class ViewHolder extends BaseViewHolder<CoachClassBean> {

        ImageView ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
        TextView tvName = itemView.findViewById(R.id.tvName);
        TextView tvCourseName = itemView.findViewById(R.id.tvCourseName);
        TextView tvNum = itemView.findViewById(R.id.tvNum);
        SuperTextView tvToOrder = itemView.findViewById(R.id.tvToOrder);
        RecyclerView rvRecommend = itemView.findViewById(R.id.rvRecommend);
        SuperTextView tvLookMore = itemView.findViewById(R.id.tvLookMore);
        CoachClassListAdapter listAdapter;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_coach_class);
            // The inner list uses a linear layout manager with nested scrolling off, so it moves
            // with the outer list instead of scrolling on its own, and a 1dp divider in the
            // list_line colour separates its rows.
            rvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
            rvRecommend.setNestedScrollingEnabled(false);
            rvRecommend.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.list_line), DisplayUtil.dip2px(getContext(), 1), 0, 0));
            listAdapter = new CoachClassListAdapter(R.layout.item_coach_class_list);
            rvRecommend.setAdapter(listAdapter);
            tvLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getDataPosition gives the index into the outer adapter's data, which the
                    // listener uses to find the tapped coach.
                    myClick.onLookMore(getDataPosition());
                }
            });
            tvToOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClick.toOrder(getDataPosition());
                }
            });
        }

        @Override
        public void setData(CoachClassBean data) {
            // With a non-empty temp list and flag false, the short list shows and "look more" is
            // visible; with flag true, the full record list shows and the button hides. An empty
            // temp list always shows the full list with the button hidden.
            if (data.getTempRecord().size() > 0) {
                if (!data.flag) {
                    tvLookMore.setVisibility(View.VISIBLE);
                    listAdapter.setNewData(data.getTempRecord());
                } else {
                    tvLookMore.setVisibility(View.GONE);
                    listAdapter.setNewData(data.getRecord());
                }
            } else {
                tvLookMore.setVisibility(View.GONE);
                listAdapter.setNewData(data.getRecord());
            }
            // The avatar is a path appended to Constant.IMAGE_URL and drawn cropped to a circle.
            ImageLoad.loadCircle(getContext(), ivHead, Constant.IMAGE_URL + data.getAvatar());
            tvName.setText(data.getStaff_name());
            tvCourseName.setText(data.getCourse_name());
            // Shows the total course count and the booked count, e.g. 10 and 3.
            tvNum.setText("总课程数:" + data.getCourse_num() + "     已预约:" + data.getOrder_num());

        }
    }


    /**
     * Callback for the row buttons; both methods receive the data position of the tapped row.
     */
    public interface MyClick {
        void onLookMore(int position);

        void toOrder(int position);
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }
}
