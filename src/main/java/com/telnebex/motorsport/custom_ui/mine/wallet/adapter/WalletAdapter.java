/*
 * Binds wallet log entries to item_wallet rows: each row shows the entry name, the amount after a
 * yuan sign, and the add time formatted with Constant.FORMAT_HMS.
 */
package com.telnebex.motorsport.custom_ui.mine.wallet.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.WalletBean;

public class WalletAdapter extends EasyRecyclerAdapter<WalletBean.LogBean> {
    public WalletAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<WalletBean.LogBean> {
        /**
         * These field initializers run after the BaseViewHolder constructor has inflated
         * item_wallet, so itemView already exists when the lookups happen.
         */
        TextView tvType = itemView.findViewById(R.id.tvType);
        TextView tvPrice    =   itemView.findViewById(R.id.tvPrice);
        TextView tvTime = itemView.findViewById(R.id.tvTime);

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_wallet);
        }

        @Override
        public void setData(WalletBean.LogBean item) {
            tvType.setText(item.getLog_name());
            tvPrice.setText("￥ "+item.getMoney());
            // add_time goes through Long.valueOf and is then handed to StringUtil.timeFormat with
            // the Constant.FORMAT_HMS pattern.
            tvTime.setText(StringUtil.timeFormat(Long.valueOf(item.getAdd_time()), Constant.FORMAT_HMS));
        }
    }
}
