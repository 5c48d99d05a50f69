/*
 * Shows the order list in an EasyRecyclerAdapter, one item_mine_order row per OrderListBean, and
 * routes each row's two action buttons to a MyClick listener. setData fills the row texts and then
 * uses the order's status and pay code to choose which of tvLeft and tvRight are visible and what
 * they say. The click listeners read that label back to pick the MyClick method, so the labels set
 * in setData and the strings compared in the listeners must stay identical. Every callback
 * receives the row's data position so the listener can find the order.
 */
package com.telnebex.motorsport.custom_ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.OrderListBean;

public class MineOrderAdapter extends EasyRecyclerAdapter<OrderListBean> {

    public MineOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Must be set through setMyClick before any button is tapped, because the listeners call it
     * with no null check.
     */
    public MyClick myClick;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    class ViewHolder extends BaseViewHolder<OrderListBean>{

        SuperTextView tvLeft;
        SuperTextView  tvRight;
        ImageView  ivPhoto;
        TextView  tvOrderNum;
        TextView  tvStatus;
        TextView  tvNum;
        View line1;
        TextView  tvTotalNum;
        TextView  tvTotalPrice;
        LinearLayout llMenu;
        View line2;

        ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_mine_order);
            tvLeft = itemView.findViewById(R.id.tvLeft);
            tvRight = itemView.findViewById(R.id.tvRight);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            tvOrderNum = itemView.findViewById(R.id.tvOrderNum);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvNum = itemView.findViewById(R.id.tvNum);
            line1 = itemView.findViewById(R.id.line1);
            tvTotalNum = itemView.findViewById(R.id.tvTotalNum);
            tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice);
            llMenu = itemView.findViewById(R.id.llMenu);
            line2 = itemView.findViewById(R.id.line2);
            // The action is chosen by the button's current label
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text=tvLeft.getText().toString();
                    // tvLeft shows "去评价" only for status 4 and "取消订单" only for status 1. The
                    // "申请退款" label set for statuses 2 and 3 reaches the last branch, onRefund.
                    if(text.equals("去评价")){
                        myClick.toAppraise(getDataPosition());
                    }else  if(text.equals("取消订单")){
                        myClick.onCancle(getDataPosition());
                    }else {
                        myClick.onRefund(getDataPosition());
                    }

                }
            });
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tvRight is set to "立即支付" for status 1 and to "申请退款" for offline status-4
                    // orders. "确认收货" from status 3 falls through to onSure, as would any other
                    // label.
                    String text=tvRight.getText().toString();
                    if(text.equals("立即支付")){
                        myClick.onPay(getDataPosition());
                    }else  if(text.equals("申请退款")){
                        myClick.onRefund(getDataPosition());
                    }else {
                        myClick.onSure(getDataPosition());
                    }

                }
            });
        }

        @Override
        public void setData(OrderListBean data) {
            // goods_num appears twice: as "x" plus the count, and inside the total line. For 3
            // goods the total reads "共计3件商品".
            tvStatus.setText(data.getGoods_status());
            tvOrderNum.setText(data.getOrder_sn());
            tvNum.setText("x"+data.getGoods_num());
            tvTotalNum.setText("共计"+data.getGoods_num()+"件商品");
            tvTotalPrice.setText("￥"+data.getTotal_amount());
            ImageLoad.loadRound(getContext(),ivPhoto, Constant.IMAGE_URL+data.getImage_url());

           // Every branch sets both buttons' visibility, because a recycled row still carries the
           // state of the order it showed before. Status 1 offers cancel and pay, but an offline
           // pay_code hides the pay button.
           if(data.getStatus()==1){
               if(data.getPay_code().equals("offline")){
                   tvRight.setVisibility(View.GONE);
               }else {
                   tvRight.setVisibility(View.VISIBLE);
               }
               tvLeft.setVisibility(View.VISIBLE);
               tvLeft.setText("取消订单");
               tvRight.setText("立即支付");
            }else if(data.getStatus()==2){
               tvLeft.setVisibility(View.VISIBLE);
               tvRight.setVisibility(View.GONE);
               tvLeft.setText("申请退款");
               tvRight.setText("");
           }else if(data.getStatus()==3){
               tvLeft.setVisibility(View.VISIBLE);
               tvRight.setVisibility(View.VISIBLE);
               tvLeft.setText("申请退款");
               tvRight.setText("确认收货");
           }else if(data.getStatus() == 4){
               tvLeft.setVisibility(View.VISIBLE);
               tvRight.setVisibility(data.getPay_code().equals("offline")?View.VISIBLE:View.GONE);
               tvRight.setText(data.getPay_code().equals("offline")?"申请退款":"");
               tvLeft.setText("去评价");

           }else {
               // Any other status hides both buttons and leaves their labels unchanged.
               tvLeft.setVisibility(View.GONE);
               tvRight.setVisibility(View.GONE);
           }
        }
    }

    /**
     * Callbacks for the row buttons, each given the tapped row's data position. onRefund can be
     * reached from either button, depending on the label.
     */
    public interface  MyClick{
        void  onPay(int position);
        void  onCancle(int position);
        void  toAppraise(int position);
        void  onSure(int position);
        void onRefund(int position);

    }

}
