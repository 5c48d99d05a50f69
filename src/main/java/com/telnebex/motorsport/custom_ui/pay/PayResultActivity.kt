/*
 * Shows the order number and amount from the order_sn and money extras and offers two exits. One
 * closes the screen; the other opens MineOrderActivity and then closes. Back presses are ignored,
 * so the buttons are the only way out.
 */
package com.telnebex.motorsport.custom_ui.pay

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_ui.mine.order.MineOrderActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import kotlinx.android.synthetic.main.activity_pay_result.*

class PayResultActivity : BaseActivity() {

    var order_sn: String? = ""
    var money: String? = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_pay_result
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            order_sn = intent.getStringExtra("order_sn")
            money = intent.getStringExtra("money")
        }
    }

    override fun initView() {
        tvOrderNum.text = order_sn
        tvPrice.text = money
    }

    override fun initListener() {
        tvLeft.clickWithTrigger {
            finish()
        }
        tvRight.clickWithTrigger {
            // The order list is started before finish so that this screen does not stay in the
            // back stack.
            startAct(MineOrderActivity::class.java)
            finish()
        }
    }

    // The empty body swallows the system back action on this screen.
    override fun onBackPressed() {

    }

}
