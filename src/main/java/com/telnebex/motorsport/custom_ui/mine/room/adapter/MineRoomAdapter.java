/*
 * Lists stores in an EasyRecyclerAdapter, one item_mine_room row per MineRoomBean, and forwards
 * taps on a row's button, card images and call icon to a MyClick listener. setData fills the logo,
 * name, phone and address. It then shows up to two card images or the bean's tip, and colors the
 * button by the is_main flag. The listeners are attached once per holder, so they pass the data
 * position at click time instead of holding the bound bean.
 */
package com.telnebex.motorsport.custom_ui.mine.room.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineRoomBean;

public class MineRoomAdapter extends EasyRecyclerAdapter<MineRoomBean> {

    /**
     * Must be set with setMyClick before any tap on a row, because the listeners call it without a
     * check.
     */
    public MyClick myClick;

    public MineRoomAdapter(Context context) {
        super(context);
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MineRoomBean>{

        ImageView  ivLogo;
        TextView  tvName;
        TextView tvLabel;
        AppCompatTextView  tvAddress;
        TextView  tvMobile;
        ImageView  ivCall;
        ImageView  ivCard1;
        ImageView  ivCard2;
        SuperTextView tvBtn;

        ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_mine_room);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvName = itemView.findViewById(R.id.tvName);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            ivCall = itemView.findViewById(R.id.ivCall);
            ivCard1 = itemView.findViewById(R.id.ivCard1);
            ivCard2 = itemView.findViewById(R.id.ivCard2);
            tvBtn = itemView.findViewById(R.id.tvBtn);
            // The second argument of onLookCard is the card index: 0 for ivCard1 and 1 for
            // ivCard2.
            tvBtn.setOnClickListener(v -> myClick.setMain(getDataPosition()));
            ivCard1.setOnClickListener(v -> {
                myClick.onLookCard(getDataPosition(),0);
            });
            ivCard2.setOnClickListener(v -> {
                myClick.onLookCard(getDataPosition(),1);
            });
            ivCall.setOnClickListener(v -> {
                myClick.call(getDataPosition());
            });
        }

        @Override
        public void setData(MineRoomBean data) {
            // The logo URL is used as given, with no Constant.IMAGE_URL prefix.
            ImageLoad.loadRound(getContext(),ivLogo,data.getLogo());
            tvName.setText(data.getStore_name());
            // Phone and address get fixed prefixes. Through string concatenation, a null field
            // would show as the text "null".
            tvMobile.setText("联系电话:"+data.getMobile());
            tvAddress.setText("地址:"+data.getAddress());
            // With at least one card, the label is a fixed black heading. Otherwise it shows the
            // tip in red and both card views are hidden.
            if(data.getCard()!=null&&data.getCard().size()>0){
                // With two or more cards, ivCard2 shows the second card; cards past the second are
                // not shown anywhere.
                if(data.getCard().size()>1){
                    ivCard2.setVisibility(View.VISIBLE);
                    ImageLoad.loadRound(getContext(),ivCard2,data.getCard().get(1).getImage());
                }else {
                    ivCard2.setVisibility(View.GONE);
                    ImageLoad.loadRound(getContext(),ivCard2,data.getCard().get(0).getImage());
                }
                // Whenever the card list is non-empty, ivCard1 shows its first entry.
                ivCard1.setVisibility(View.VISIBLE);
                ImageLoad.loadRound(getContext(),ivCard1,data.getCard().get(0).getImage());
                tvLabel.setText("我的会员卡");
                tvLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.font_black));
            }else {
                ivCard1.setVisibility(View.GONE);
                ivCard2.setVisibility(View.GONE);
                tvLabel.setText(data.getTip());
                tvLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.btn_red));

            }
            // An is_main of 0 draws the button's stroke and text in the first color, and any other
            // value uses the second. Stroke and text are always set together, so they match.
            if(data.getIs_main()==0){
                tvBtn.setStrokeColor(Color.parseColor("#B4BCCE"));
                tvBtn.setTextColor(Color.parseColor("#B4BCCE"));
            }else {
                tvBtn.setStrokeColor(Color.parseColor("#02BC73"));
                tvBtn.setTextColor(Color.parseColor("#02BC73"));
            }
        }
    }

    /**
     * Row callbacks: setMain comes from tvBtn, onLookCard's pos tells which card view was tapped,
     * and call comes from ivCall.
     */
    public interface MyClick{
        void  setMain(int position);
        void  onLookCard(int position,int pos);
        void  call(int position);
    }
}
