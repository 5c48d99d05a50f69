/*
 * Centered popup that shows one MineRoomBean.CardBean: its name, a rounded image loaded through
 * ImageLoad, a card-type label and two time strings. setData stores the bean and returns the popup
 * for chaining. The views are filled once in onCreate, so the bean must be set before the popup is
 * shown.
 */
package com.telnebex.motorsport.view.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.MineRoomBean;

public class CardPopup extends CenterPopupView {
    TextView tvName,tvCard,tvTime,tvRange;
    ImageView ivCard;
    MineRoomBean.CardBean data;
    public CardPopup setData(MineRoomBean.CardBean data) {
        this.data=data;
        return this;
    }

    public CardPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvName = findViewById(R.id.tvName);
        ivCard = findViewById(R.id.ivCard);
        tvCard = findViewById(R.id.tvCard);
        tvTime = findViewById(R.id.tvTime);
        tvRange = findViewById(R.id.tvRange);
        // With no bean set, the layout's default texts stay in place.
        if(data!=null){
            tvName.setText(data.getCard_name());
            ImageLoad.loadRound(getContext(), ivCard, data.getImage());
            // Card type 1 gets one fixed label, and every other value, including 0, gets the
            // second.
            tvCard.setText(data.getCard_type()==1?"期限卡":"次卡");
            tvTime.setText(data.getAdd_time());
            tvRange.setText(data.getExpiration_time());

        }


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_open_card;
    }
}
