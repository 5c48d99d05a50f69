/*
 * Shows the wallet screen: a balance line, two tabbed WalletFragment pages, and a recharge button.
 * The button collects an amount and a pay method in a PayPopup, then hands off to PayActivity.
 * When PayActivity returns RESULT_OK for PAY_REQUEST, the first page is reloaded.
 */
package com.telnebex.motorsport.custom_ui.mine.wallet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.lxj.xpopup.XPopup
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_ui.pay.PayActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.view.popup.PayPopup
import kotlinx.android.synthetic.main.activity_wallet.*

import java.util.ArrayList

class WalletActivity : BaseActivity() {

    /**
     * Tab titles; their order must match the fragments list, where index 0 is the page reloaded
     * after a recharge.
     */
    private val titles = arrayOf("充值", "支出")
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun getContentViewId(): Int {
        return R.layout.activity_wallet
    }

    override fun initData() {
        // The list must be filled before initView hands it to the tab layout, which pairs each
        // fragment with the title at the same index.
        fragments.add(WalletFragment(0))
        fragments.add(WalletFragment(1))
    }

    @SuppressLint("SetTextI18n")
    fun setBalance(balance: String?) {
        // A null balance is shown as 0.00, so the label never prints the word null.
        tvBalance.text = "余额:￥${if (balance == null) "0.00" else balance}"
    }

    override fun initView() {
        // With a limit equal to the tab count (2), both pages stay alive when the user switches
        // tabs.
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles, activity, fragments)
    }

    override fun initListener() {
        tvRecharge.clickWithTrigger {
            val card = PayPopup(context)
            XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .asCustom(card)
                .show()
            // The soft keyboard is opened for the popup's amount field so the user can type right
            // away.
            openInputMethodManager(card.etMoney)
            card.setMyClick(object : PayPopup.MyClick {
                override fun onItemClick(money: String, method: Int) {
                    // Method 0 maps to "wxpay" and any other value to "alipay"; the payment
                    // outcome comes back through onActivityResult below.
                    PayActivity.recharge(activity, money,
                        if (method == 0) "wxpay" else "alipay")
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a recharge that ends in RESULT_OK triggers a reload; a cancelled or failed payment
        // leaves the list as it was.
        if (requestCode == PayActivity.PAY_REQUEST && resultCode == Activity.RESULT_OK) { //充值完成刷新数据
            (fragments[0] as WalletFragment).refreshData()
        }
    }

}
