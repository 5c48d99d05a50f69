/*
 * Runs a payment for one of four actions (buy_card, buy_product, recharge, buy_course), each
 * started for result through a companion helper with PAY_REQUEST. initData reads that action's
 * extras, and initView asks the presenter to create the order. The presenter answers through a
 * WxOrder or an AliOrder callback. WeChat orders are sent as a PayReq, and their outcome comes
 * back through onNewIntent. Alipay orders run payV2 on a worker thread and post the outcome to
 * mHandler. Success returns RESULT_OK and closes the screen, and a buy_product failure returns
 * PAY_CANCEL together with order_sn.
 */
package com.telnebex.motorsport.custom_ui.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.alipay.sdk.app.PayTask
import com.jaeger.library.StatusBarUtil
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.AvilibleUtils
import com.telnebex.base.util.PayResult
import com.telnebex.base.util.StatusBarHelper
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.WxOrderBean
import com.telnebex.motorsport.custom_presenter.PayCollection
import com.telnebex.motorsport.util.ext.toast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PayActivity : BaseMvpActivity<PayCollection.View, PayCollection.Presenter>(), PayCollection.View {

    override fun initPresenter(): PayCollection.Presenter {
        return PayCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_pay
    }

    /**
     * Message code that marks an Alipay outcome posted to mHandler; handleMessage ignores any
     * other code.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * Chooses which extras are read, which presenter call is made, and what result is sent back on
     * completion.
     */
    var action: String? = ""
    var pay_type: String? = ""
    /**
     * Int extras default to 0 when the intent carries none.
     */
    var card_id: Int = 0
    var order_sn: String? = ""
    var amount: String? = ""
    var course_id: Int = 0
    var staff_id: Int = 0

    var paySuccess: Boolean = false

    companion object {
        /**
         * Request code used by every launcher, so callers match it in onActivityResult.
         */
        const val PAY_REQUEST = 12
        /**
         * Result code returned only for a failed or cancelled buy_product payment, with order_sn
         * so the caller knows which order it was.
         */
        const val PAY_CANCEL = 13
        /**
         * Each launcher sets the action key that initData and initView switch on, and pay_type is
         * passed through to the presenter as given.
         */
        fun buyCard(context: Activity, card_id: Int, type: String, staff_id: Int) {
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra("action", "buy_card")
            intent.putExtra("card_id", card_id)
            intent.putExtra("pay_type", type)
            intent.putExtra("staff_id", staff_id)
            context.startActivityForResult(intent, PAY_REQUEST)
        }
        fun buyProduct(context: Activity, order_sn: String, type: String) {
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra("action", "buy_product")
            intent.putExtra("pay_type", type)
            intent.putExtra("order_sn", order_sn)
            context.startActivityForResult(intent, PAY_REQUEST)
        }

        fun recharge(context: Activity, amount: String, type: String) {
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra("action", "recharge")
            intent.putExtra("pay_type", type)
            intent.putExtra("amount", amount)
            context.startActivityForResult(intent, PAY_REQUEST)
        }

        fun buyCourse(context: Activity, type: String, course_id: Int,staff_id: Int) {
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra("action", "buy_course")
            intent.putExtra("pay_type", type)
            intent.putExtra("course_id", course_id)
            intent.putExtra("staff_id", staff_id)
            context.startActivityForResult(intent, PAY_REQUEST)
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        action = intent.getStringExtra("action")
        pay_type = intent.getStringExtra("pay_type")
        // Only the extras of the current action are read, so the fields of the other actions keep
        // their defaults.
        if (action == "buy_card") {
            card_id = intent.getIntExtra("card_id", 0)
            staff_id = intent.getIntExtra("staff_id", 0)
        } else if (action == "buy_product") {
            order_sn = intent.getStringExtra("order_sn")
        } else if (action == "recharge") {
            amount = intent.getStringExtra("amount")
        }else if (action == "buy_course") {
            course_id = intent.getIntExtra("course_id",0)
            staff_id = intent.getIntExtra("staff_id", 0)
        }
    }

    override fun initView() {
        // Each action maps to exactly one presenter call, and an action outside these four makes
        // none.
        when (action) {
            "buy_card" -> presenter.cardOrderAdd(card_id, staff_id,pay_type)
            "buy_product" -> presenter.shopPay(order_sn, pay_type)
            "recharge" -> presenter.recharge_pay(amount, pay_type)
            "buy_course" -> presenter.course_sit_pay(course_id, pay_type, staff_id)
        }
    }

    override fun setStatusBar() {
        // Lets the layout draw behind a transparent status bar.
        StatusBarUtil.setTranslucentForImageView(activity, 0, null)
        //设置状态栏字体颜色
        StatusBarHelper.setDarkStatusIcon(activity, true)
    }

    /**
     * If WeChat is not installed, the user sees a toast and the screen closes. Otherwise the API
     * is registered with the appid from the server, and a PayReq is filled from the bean with the
     * fixed package value. No result comes back here; it arrives later through onNewIntent.
     */
    private fun WxRequest(bean: WxOrderBean) {
        if (!AvilibleUtils.isWeixinAvilible(context)) {
            toast(this, "请安装微信")
            finish()
            return
        }
        toast(this, "微信支付跳转中...")
        val api =
            WXAPIFactory.createWXAPI(context, null)//初始化wx api
        api.registerApp(bean.appid)//将appid注册到微信
        val request = PayReq()
        request.appId = bean.appid
        request.partnerId = bean.partnerid
        request.prepayId = bean.prepayid
        request.packageValue = "Sign=WXPay"
        request.nonceStr = bean.noncestr
        // PayReq takes the timestamp as a string, so the bean's value is converted.
        request.timeStamp = bean.timestamp.toString()
        request.sign = bean.sign
        api.sendReq(request)
    }

    private fun Alipay(orderInfo: String?) {
        // A literal "[]" order string means there is no usable order, so the screen shows an error
        // toast and closes.
        if (orderInfo == "[]") {
            toast(this, "支付宝支付错误")
            finish()
            return
        }
        val alipay = PayTask(this)
        // payV2 blocks until the Alipay flow ends. Its result map is wrapped in a Message tagged
        // SDK_PAY_FLAG so that mHandler can act on it.
        val r = Runnable {
            val result: MutableMap<String, String>? = alipay.payV2(orderInfo, true)
            val message = Message()
            message.what = SDK_PAY_FLAG
            message.obj = result
            mHandler.sendMessage(message)
        }
        // 在子线程中发起支付
        Thread(r).start()
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The payment SDK's result map is cast back from msg.obj. PayResult splits it
                    // into the status checked below and the raw JSON used for error details.
                    val result: Map<String, String> = msg.obj as Map<String, String>
                    val payResult = PayResult(result)
                    val jsonData = payResult.result

                    val resultStatus: String? = payResult.getResultStatus()
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "付款成功", Toast.LENGTH_SHORT).show()
                        paySuccess = true
                        // buy_product also returns order_sn in the result intent, and every other
                        // action returns a bare RESULT_OK.
                        when (action) {
                            "buy_product" -> {
                                setResult(
                                    Activity.RESULT_OK,
                                    Intent().putExtra("order_sn", order_sn)
                                )
                                finish()
                            }
                            "buy_card" -> {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                            else -> {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    } else {
                        // On failure, when the JSON parses and holds
                        // alipay_trade_app_pay_response, its code and sub_msg are shown as
                        // "code:sub_msg". When the JSON parses without that object, no toast is
                        // shown. A generic failure toast appears only when parsing yields null.
                        val json = JSON.parseObject(jsonData)
                        if (json != null) {
                            val alipay_trade_app_pay_response =
                                json.getJSONObject("alipay_trade_app_pay_response")
                            if(alipay_trade_app_pay_response != null){
                                val code: String? =
                                    alipay_trade_app_pay_response.getString("code")
                                val sub_msg: String? =
                                    alipay_trade_app_pay_response.getString("sub_msg")
                                toast(this@PayActivity, "$code:$sub_msg")
                            }
                        } else {
                            toast(this@PayActivity, "支付失败")
                        }
                        // Only buy_product sets a result here. Other actions finish without one,
                        // so their callers receive RESULT_CANCELED.
                        if (action == "buy_product") {
                            setResult(PAY_CANCEL, Intent().putExtra("order_sn", order_sn))
                        }

                        finish()
                    }
                }
            }
        }
    }

    /**
     * A null bean means the server sent no WeChat order, so the screen closes with an error toast.
     * The four WxOrder callbacks all behave this way.
     */
    override fun buyCardWxOrder(bean: WxOrderBean?) {
        if (bean != null) {
            WxRequest(bean)
        } else {
            finish()
            toast(this@PayActivity, "微信支付出错")
        }
    }

    /**
     * Each AliOrder callback passes the server's order string straight to Alipay, which rejects
     * "[]".
     */
    override fun buyCardAliOrder(order: String?) {
        Alipay(order)
    }

    override fun buyProductWxOrder(bean: WxOrderBean?) {
        if (bean != null) {
            WxRequest(bean)
        } else {
            finish()
            toast(this@PayActivity, "微信支付出错")
        }
    }

    override fun buyProductAliOrder(order: String?) {
        Alipay(order)
    }

    override fun rechargeWxOrder(bean: WxOrderBean?) {
        if (bean != null) {
            WxRequest(bean)
        } else {
            finish()
            toast(this@PayActivity, "微信支付出错")
        }
    }

    override fun rechargeAliOrder(order: String?) {
        Alipay(order)
    }

    override fun buyCourseWxOrder(bean: WxOrderBean?) {
        if (bean != null) {
            WxRequest(bean)
        } else {
            finish()
            toast(this@PayActivity, "微信支付出错")
        }
    }

    override fun buyCourseAliOrder(order: String?) {
        Alipay(order)
    }

    /**
     *
     * 微信支付回调
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // The WeChat outcome arrives in the "result" extra. "success" returns the same results
            // as the Alipay success path, and "cancel" returns the same results as its failure
            // path. A missing intent or extra just closes the screen.
            val result = intent.getStringExtra("result")
            if (result != null) {
                when (result) {
                    "success" -> {
                        paySuccess = true
                        when (action) {
                            "buy_product" -> {
                                setResult(
                                    Activity.RESULT_OK,
                                    Intent().putExtra("order_sn", order_sn)
                                )
                                finish()
                            }
                            "buy_card" -> {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                            else -> {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }
                    "cancel" -> {
                        if (action == "buy_product") {
                            setResult(PAY_CANCEL, Intent().putExtra("order_sn", order_sn))
                        }
                        finish()
                    }
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * A failed presenter request is first handled by the base class, then the screen closes
     * without setting a result.
     */
    override fun requestException(ex: ApiException?) {
        super.requestException(ex)
        finish()
    }

}
