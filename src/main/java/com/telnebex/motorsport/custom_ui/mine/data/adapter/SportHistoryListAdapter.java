/*
 * Renders one sport-history record into a list row, picking the left icon and the texts of four
 * TextViews by the record's course_category_id. Categories 0 to 4 each get their own icon and
 * wording, and any other id falls to a default row with the ic_walk icon. Distance, speed, calorie
 * and step values are concatenated straight from the bean getters.
 */
package com.telnebex.motorsport.custom_ui.mine.data.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.SportHistoryDataBean;
import com.telnebex.motorsport.util.DrawableUtil;

public class SportHistoryListAdapter extends BaseQuickAdapter<SportHistoryDataBean.DurationsBean.DataBean, BaseViewHolder> {

    public SportHistoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SportHistoryDataBean.DurationsBean.DataBean bean) {
        TextView tvLabel, tvHis, tvCount, tvCal;
        tvLabel = holder.getView(R.id.tvLabel1);
        tvHis = holder.getView(R.id.tvHis);
        tvCount = holder.getView(R.id.tvCount);
        tvCal = holder.getView(R.id.tvCal);

        // The flag passed for llIsWalk is false only for category 1 and true for every other id,
        // including ids that reach the default branch.
        if (bean.getCourse_category_id() == 1) {
            holder.setGone(R.id.llIsWalk, false);
        } else {
            holder.setGone(R.id.llIsWalk, true);
        }

        // Rows are reused, so each branch below sets all four texts; otherwise a recycled row
        // would keep the previous record's values.
        switch (bean.getCourse_category_id()) {
            // Category 0 shows only the step total on the label, so the other three texts are
            // blanked rather than left as they were.
            case 0:
                DrawableUtil.setLeftDrawable(tvLabel, ContextCompat.getDrawable(mContext, R.drawable.ic_step_num));
                tvHis.setText("");
                tvCount.setText("");
                tvCal.setText("");
                tvLabel.setText("累计运动" + bean.getStep_number() + "步");
                break;
            // Categories 1 and 4 show a fixed count text instead of a bean value, while 2, 3 and
            // the default branch show the speed with a km/h suffix.
            case 1:
                DrawableUtil.setLeftDrawable(tvLabel, ContextCompat.getDrawable(mContext, R.drawable.ic_body_building));
                tvLabel.setText("健身");
                tvHis.setText(bean.getHis());
                tvCount.setText("X次");
                tvCal.setText(bean.getConsume_calorie() + "千卡");
                break;
            case 2:
                DrawableUtil.setLeftDrawable(tvLabel, ContextCompat.getDrawable(mContext, R.drawable.ic_run));
                tvLabel.setText("跑步" + bean.getDistance() + "公里");
                tvHis.setText(bean.getHis());
                tvCount.setText(bean.getSpeed() + "km/h");
                tvCal.setText(bean.getConsume_calorie() + "千卡");
                break;
            case 3:
                DrawableUtil.setLeftDrawable(tvLabel, ContextCompat.getDrawable(mContext, R.drawable.ic_riding));
                tvLabel.setText("骑行" + bean.getDistance() + "公里");
                tvHis.setText(bean.getHis());
                tvCount.setText(bean.getSpeed() + "km/h");
                tvCal.setText(bean.getConsume_calorie() + "千卡");
                break;
            case 4:
                DrawableUtil.setLeftDrawable(tvLabel, ContextCompat.getDrawable(mContext, R.drawable.ic_yoga));
                tvLabel.setText("瑜伽");
                tvHis.setText(bean.getHis());
                tvCount.setText("X次");
                tvCal.setText(bean.getConsume_calorie() + "千卡");
                break;
            // Any id outside 0 to 4, negative values included, takes this branch.
            default:
                DrawableUtil.setLeftDrawable(tvLabel, ContextCompat.getDrawable(mContext, R.drawable.ic_walk));
                tvLabel.setText("步行");
                tvHis.setText(bean.getHis());
                tvCount.setText(bean.getSpeed() + "km/h");
                tvCal.setText(bean.getConsume_calorie() + "千卡");
                break;
        }
    }
}
