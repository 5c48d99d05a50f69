/*
 * Counts down the time left to pay on OrderDetailActivity's tvLastTime. It shows the remaining
 * seconds through getTime on each tick; at zero it toasts, sets RESULT_OK and finishes the
 * activity.
 */
package com.telnebex.motorsport.custom_ui.mine.order

import android.app.Activity
import android.os.CountDownTimer
import com.telnebex.motorsport.bean.mine.OrderDetailBean
import com.telnebex.motorsport.util.ext.getTime
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_order_detail.*

class PayCountDownTimer(
    private val activity: OrderDetailActivity,
    private val data: OrderDetailBean,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(
    millisInFuture,
    countDownInterval
) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops partial seconds, so for example 4500 ms shows as 4 seconds.
        activity.tvLastTime.text = "支付倒计时：" + getTime(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        //倒计时结束，订单超时后关闭页面
        toast(activity, "订单已超时")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
