/*
 * Position popup that shows one message string in tvMsg.
 */
package com.telnebex.motorsport.view.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PositionPopupView;
import com.telnebex.motorsport.R;

public class QQMsgPopup extends PositionPopupView {
    TextView tvMsg;
    private String data;


    public QQMsgPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvMsg = findViewById(R.id.tvMsg);
        // The text is read only here, so setData must come before the popup is created; later
        // calls do not update the view.
        tvMsg.setText(data);

    }
    public void setData(String data){
        this.data=data;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_qq_msg;
    }
}
