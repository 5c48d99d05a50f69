/*
 * Centered payment popup that takes an amount and a choice between two payment options, then hands
 * both to MyClick. With the String constructor the amount is fixed and the field is locked. With
 * the plain constructor the user types the amount into etMoney under StringUtil's input filter.
 * Tapping an option sets selectIndex and redraws both option rows. Confirming is refused with a
 * toast until an option is chosen.
 */
package com.telnebex.motorsport.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.coorchice.library.SuperTextView;
import com.loper7.layout.TitleBar;
import com.lxj.xpopup.core.CenterPopupView;
import com.telnebex.base.util.StringUtil;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.util.DrawableUtil;

import java.util.Objects;

public class PayPopup extends CenterPopupView {
    private TitleBar      titleBar;
    private TextView      tvWx, tvAli;
    private EditText      etMoney;
    private SuperTextView tvSure;
    /**
     * -1 means nothing is chosen yet; 0 is the tvWx option and 1 is the tvAli option, and these
     * are the values passed to MyClick.
     */
    private int           selectIndex = -1;
    public PayPopup.MyClick myClick;
    String money;
    public PayPopup(@NonNull Context context) {
        super(context);
    }
    public PayPopup(@NonNull Context context ,String money) {
        super(context);
        this.money=money;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        etMoney = findViewById(R.id.etMoney);
        tvWx = findViewById(R.id.tvWx);
        tvAli = findViewById(R.id.tvAli);
        tvSure = findViewById(R.id.tvSure);
        // A preset amount is shown and the field is disabled, so the user cannot change it.
        if(money!=null){
            etMoney.setText(money);
            etMoney.setEnabled(false);
        }else{
            StringUtil.set2InputFilter(etMoney);
        }

    }

    public EditText getEtMoney() {
        return etMoney;
    }

    private void initListener() {
        // The title bar's menu action closes the popup without calling MyClick.
        titleBar.setOnMenuListener(()-> dismiss());
        tvWx.setOnClickListener((v)->{
            selectIndex=0;
            setCheck();
        });
        tvAli.setOnClickListener((v)->{
            selectIndex=1;
            setCheck();
        });
        tvSure.setOnClickListener((v)->{
            if(selectIndex!=-1){
                dismiss();
                // Dismisses first and then reports. A non-empty preset amount is used; otherwise
                // the field text is sent, which is empty if the user typed nothing.
                myClick.onItemClick(TextUtils.isEmpty(money)?etMoney.getText().toString():money,selectIndex);
            }else{
                Toast.makeText(getContext(),"请选择支付方式",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both rows are redrawn on every tap, so only the chosen one carries the checked drawable. For
     * example, selectIndex 1 gives tvWx the unchecked drawable and tvAli the checked one.
     */
    private void setCheck() {
        DrawableUtil.setLeftAndRightDrawable(tvWx,
                Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.ic_pay_wx)), selectIndex == 0 ?
                        Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.ic_has_check)) :
                        Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.ic_un_check))
        );
        DrawableUtil.setLeftAndRightDrawable(tvAli,
                Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.ic_pay_ali)), selectIndex == 1 ?
                        Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.ic_has_check)) :
                        Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.ic_un_check))
        );
    }
    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay;
    }


    public interface MyClick {
        void onItemClick(String etMoney, int selectIndex);
    }
}
