/*
 * Shows store rooms as rows with a photo, the store name and the address. Its call and location
 * icons pass the tapped room's mobile number, or its address and coordinates, to a MyClick set
 * through setMyClick. Each click looks the room up again from getAllData at its current data
 * position. myClick must be set before any icon is tapped, since the lambdas call it directly.
 */
package com.telnebex.motorsport.custom_ui.home.sale.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.MoreRoomBean;

public class MoreRoomAdapter extends EasyRecyclerAdapter<MoreRoomBean> {


    public MoreRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup);
    }

    public interface MyClick{
        void call(String phone);
        /**
         * Receives the address text, then longitude, then latitude, which is the order the
         * location click passes them.
         */
        void toAddress(String address,double lng,double lat);
    }

    public MyClick myClick;
    class ViewHolder extends BaseViewHolder<MoreRoomBean>{

        ImageView ivPhoto,ivCall,ivLocation;
        TextView tvName,tvAddress;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_sales_room_address);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            ivCall = itemView.findViewById(R.id.ivCall);
            ivLocation = itemView.findViewById(R.id.ivLocation);

            ivCall.setOnClickListener(v -> {
              // Looking up the bean at click time keeps the callback tied to the row's current
              // item after recycling.
              MoreRoomBean bean = getAllData().get(getDataPosition());
              myClick.call(bean.getMobile());
            });

            ivLocation.setOnClickListener(v -> {
                MoreRoomBean bean = getAllData().get(getDataPosition());
                // Uses the same lookup as the call icon, so both icons always refer to the same
                // room in a row.
                myClick.toAddress(bean.getAddress(),bean.getLng(),bean.getLat());
            });

        }

        @Override
        public void setData(MoreRoomBean data) {
            tvName.setText(data.getStore_name());
            tvAddress.setText(data.getAddress());
            // The image value is passed to the loader as it is, with no base URL prefix.
            ImageLoad.load(getContext(),ivPhoto,data.getImage());
        }
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }
}
