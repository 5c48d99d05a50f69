/*
 * Binds points history rows. The type given at construction decides how every row is labelled.
 * Type 1 rows show the channel and a "+" amount. Any other type shows the purpose and a "-"
 * amount. Each row also shows add_time, parsed as a long and formatted with Constant.FORMAT.
 */
package com.telnebex.motorsport.custom_ui.mine.integral.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineIntegralBean;

public class IntegralAdapter extends EasyRecyclerAdapter<MineIntegralBean.IntegralBean> {

    /**
     * type is set once in the constructor and applies to all rows.
     */
    int type = 0;

    public IntegralAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MineIntegralBean.IntegralBean> {
        private TextView tvType = itemView.findViewById(R.id.tvType);
        private TextView tvTime = itemView.findViewById(R.id.tvTime);
        private TextView tvMyIntegral = itemView.findViewById(R.id.tvMyIntegral);

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_integral);
        }

        @Override
        public void setData(MineIntegralBean.IntegralBean bean) {
            // Only 1 counts as gained points, so an integral of 20 shows as "+20". Any other type
            // shows it as "-20".
            if (type == 1) {
                tvType.setText(bean.getChannel());
                tvMyIntegral.setText("+" + bean.getIntegral());
            } else {
                tvType.setText(bean.getPurpose());
                tvMyIntegral.setText("-" + bean.getIntegral());
            }
            // add_time is a string. Long.valueOf throws NumberFormatException if it is not a plain
            // number.
            tvTime.setText(StringUtil.timeFormat(Long.valueOf(bean.getAdd_time()), Constant.FORMAT));
        }
    }
}
