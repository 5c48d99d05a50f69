/*
 * Shows one order, fetched by the order_sn intent extra, and lets the user act on it. The
 * presenter's orderDetails result arrives in getOrderDetail, which fills the views and stores
 * order_id, pay_code, orderStatus and StoreMobile; the click handlers read those fields later. The
 * bottom buttons open a confirm dialog whose confirmation calls cancel, confirm-delivery or refund
 * on the presenter. A successful cancel or confirm, or a returned payment result, fetches the
 * details again. While the order has status "1" and is not paid offline, a PayCountDownTimer shows
 * the time left to pay.
 */
package com.telnebex.motorsport.custom_ui.mine.order

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.StringUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.SelectBean
import com.telnebex.motorsport.bean.mine.CreateOrderBean
import com.telnebex.motorsport.bean.mine.OrderDetailBean
import com.telnebex.motorsport.bean.mine.OrderListBean
import com.telnebex.motorsport.custom_presenter.mine.OrderCollection
import com.telnebex.motorsport.custom_ui.mine.order.adapter.CreateGoodsAdapter
import com.telnebex.motorsport.custom_ui.mine.order.adapter.SelectPayAdapter
import com.telnebex.motorsport.custom_ui.pay.PayActivity
import com.telnebex.motorsport.util.ext.Call
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loge
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_order_detail.*

class OrderDetailActivity : BaseMvpActivity<OrderCollection.View, OrderCollection.Presenter>(), OrderCollection.View {

    override fun initPresenter(): OrderCollection.Presenter {
        return OrderCollection.Presenter()
    }

    // Stays 0 until the first detail response arrives; every dialog action and the appraise screen
    // receive this value.
    var order_id = 0
    lateinit var goodsAdapter: CreateGoodsAdapter
    lateinit var payAdapter: SelectPayAdapter
    var timer: CountDownTimer? = null
    var order_sn: String? = ""
    var pay_code = ""
    var StoreMobile: String? = ""
    // Empty until details load, so no right-button branch matches before that. Any value other
    // than "1", "2" or "3" sends the left button to the appraise screen.
    var orderStatus = ""
    override fun initData() {
        order_sn = intent.getStringExtra("order_sn")
        loge("qqqqq$order_sn")
    }

    override fun initView() {
        rvGoods.layoutManager = LinearLayoutManager(context)
        rvGoods.isNestedScrollingEnabled = false
        rvPay.layoutManager = LinearLayoutManager(context)
        rvPay.isNestedScrollingEnabled = false

        goodsAdapter = CreateGoodsAdapter(R.layout.item_create_order_goods)
        rvGoods.adapter = goodsAdapter

        payAdapter = SelectPayAdapter(R.layout.item_select_pay)
        rvPay.adapter = payAdapter

        // Runs after both adapters exist, because getOrderDetail writes into goodsAdapter.
        presenter.orderDetails(order_sn)
        initPay()
    }

    override fun initListener() {
        // Single selection: only the tapped row gets select = true and all others are reset, then
        // setNewData redraws the list. toPay reads pay_code from the order, not this selection.
        payAdapter.setOnItemClickListener { adapter, view, position ->
            val data: MutableList<SelectBean> = adapter.data as MutableList<SelectBean>
            for (i in data.indices) {
                data[i].select = i == position
            }
            payAdapter.setNewData(data)

        }

        tvRightBtn.clickWithTrigger {
            if (orderStatus == "1") {
                //立即支付
                toPay()
            } else if (orderStatus == "2" || orderStatus == "3") {
                //确认收货
                openDialog("确认收货", "是否确认收货", 2, order_id)
            } else if (orderStatus == "4") {
                //申请退款
                if (tvPayType.text == "线下支付") {
                    openDialog("申请退款", "是否申请退款", 3, order_id)
                }

            }
        }
        tvLeftBtn.clickWithTrigger {
            if (orderStatus == "1") {
                //取消订单
                openDialog("取消订单", "是否取消该订单", 1, order_id)
            } else if (orderStatus == "2" || orderStatus == "3") {
                //申请退款
                openDialog("申请退款", "是否申请退款", 3, order_id)
            } else {
                //去评价
                val intent = Intent(context, AppraiseActivity::class.java)
                intent.putExtra("order_id", order_id)
                startAct(intent)
            }
        }

        tvStoreMobile.click {
            // Needs store_mobile from the loaded order to be non-null; the !! throws otherwise.
            Call(this,StoreMobile!!)
        }
    }

    // The message is shown whatever the code, but the page reloads only on 200, so the buttons
    // follow the new status. returnSuccess below never reloads.
    override fun cancelSuccess(code: Int, message: String?) {
        toast(this,message!!)
        if(code == 200){
            presenter.orderDetails(order_sn)
        }
    }

    override fun returnSuccess(code: Int, message: String?) {
        toast(this,message!!)
    }
    override fun sureSuccess(code: Int, message: String?) {
        toast(this,message!!)
        if(code == 200){
            presenter.orderDetails(order_sn)
        }
    }

    override fun getOrderDetail(data: OrderDetailBean?) {
        isFirst =false
        if (data != null) {
             order_id = data.order_id
            // Stops any running countdown before the views are rebuilt, so a reload cannot leave
            // two timers writing tvLastTime.
            timer?.cancel()
            timer = null
            titleBar.setMenuText(data.status_str)
            tvUserName.text = data.consignee
            tvUserPhone.text = data.mobile
            tvNeedPayPrice.text = data.order_amount

            // No province means pickup. Otherwise the parts are joined with no separators.
            if (TextUtils.isEmpty(data.province)) {
                tvUserAddress.text = "上门自取"
            } else {
                tvUserAddress.text = "地址：" + data.province + data.city + data.area + data.address
            }

            // Totals the quantities across all lines. For example, lines of 2 and 3 give "共计5件商品".
            var goodsNum = 0
            data.goods.forEach {
                goodsNum += it.goods_num
            }
            tvTotalNum.text = "共计" + goodsNum + "件商品"
            tvGoodsPrice.text = "￥" + data.total_amount
            tvFee.text = "￥" + data.shipping_price

            // Converts the detail goods into CreateOrderBean.GoodsBean so the order-creation
            // adapter can render them. The quantity becomes a String, and the unit price fills
            // both goods_price and price.
            var dataList = ArrayList<CreateOrderBean.GoodsBean>()
            data.goods.forEach {
                val goods = CreateOrderBean.GoodsBean()
                goods.goods_image = it.image
                goods.goods_name = it.goods_name
                goods.goods_price = it.price
                goods.goods_num = it.goods_num.toString()
                goods.price = it.price
                dataList.add(goods)
            }
            goodsAdapter.setNewData(dataList)

            tvOrderNum.text = data.order_sn
            tvCreateOrderTime.text = StringUtil.timeFormat(data.add_time, Constant.FORMAT)
            // A confirm_time of 0 is treated as "not yet confirmed" and gets a placeholder instead
            // of a formatted time.
            if(data.confirm_time!=0L){
                tvFinishOrderTime.text = StringUtil.timeFormat(data.confirm_time, Constant.FORMAT)

            }else{
                tvFinishOrderTime.text= "未确认订单"
            }
            // Any pay_code other than alipay, wxpay or balance, including "offline" or an empty
            // one, falls to the offline label. Later branches test this label text, so renaming a
            // label changes which buttons appear.
            pay_code = data.pay_code
            if (data.pay_code == "alipay") {
                tvPayType.text = "支付宝支付"
            } else if (data.pay_code == "wxpay") {
                tvPayType.text = "微信支付"
            }else if (data.pay_code == "balance") {
                tvPayType.text = "余额支付"
            } else {
                tvPayType.text = "线下支付"
            }

            tvSupportReturn.text =
                if (data.support_return == 0) "不支持7天无理由退款" else "支持7天无理由退款"

            StoreMobile = data.store_mobile
            orderStatus = data.status
            if (data.status != "1") {
                tvLastTime.visibility = View.GONE
            }
            // With status "1" and offline payment, the countdown block is skipped. None of the
            // branches below match "1", so the final else hides both buttons and the bar.
            if (data.status == "1") {
                //待支付
                if (tvPayType.text != "线下支付") {
                    tvLeftBtn.text = "取消订单"
                    tvRightBtn.text = "立即支付"
                    tvLeftBtn.visibility = View.VISIBLE
                    tvRightBtn.visibility = View.VISIBLE
                    val curTime = System.currentTimeMillis()
                    tvLastTime.visibility = View.VISIBLE
                    //没付款，要显示支付倒计时
                    timer = PayCountDownTimer(this, data, data.second*1000, 1000)
                    timer?.start()
                    return
                }
            }
            if (data.status == "2") {
                //待发货
                tvLeftBtn.visibility = View.VISIBLE
                tvRightBtn.visibility = View.GONE
                tvLeftBtn.text = "申请退款"
                tvRightBtn.text = ""
            } else if (data.status == "3") {
                //配送中
                tvLeftBtn.visibility = View.VISIBLE
                tvRightBtn.visibility = View.VISIBLE
                tvLeftBtn.text = "申请退款"
                tvRightBtn.text = "确认收货"
            } else if (data.status == "4") {
                //待评价
                tvLeftBtn.visibility = View.VISIBLE
                // The refund button here exists only for offline payment, matching the check in
                // the right button's click handler.
                tvRightBtn.visibility = if (tvPayType.text == "线下支付") View.VISIBLE else View.GONE
                tvLeftBtn.text = "去评价"
                tvRightBtn.text =
                    if (tvPayType.text == "线下支付") "申请退款" else ""
            } else if (data.status == "5") {
                // Hides the whole bar; the button visibilities stay as they were.
                llBottomBtn.visibility = View.GONE
            } else {
                tvLeftBtn.visibility = View.GONE
                tvRightBtn.visibility = View.GONE
                llBottomBtn.visibility = View.GONE
            }
        }
    }

    // Builds the four selectable payment rows. The ids wxpay, alipay and balance are the same
    // strings getOrderDetail maps from pay_code.
    private fun initPay() {
        val payList: MutableList<SelectBean> = ArrayList()
        val wxPay = SelectBean()
        wxPay.content = "微信"
        wxPay.id = "wxpay"
        wxPay.drawable = R.drawable.ic_pay_wx
        payList.add(wxPay)

        val alPay = SelectBean()
        alPay.content = "支付宝"
        alPay.id = "alipay"
        alPay.drawable = R.drawable.ic_pay_ali
        payList.add(alPay)

        val balance = SelectBean()
        balance.content = "余额支付"
        balance.id = "balance"
        balance.drawable = R.drawable.ic_pay_wallet
        payList.add(balance)

        val offPay = SelectBean()
        offPay.content = "线下支付"
        offPay.id = "offline"
        offPay.drawable = R.drawable.ic_pay_offline
        payList.add(offPay)

        payAdapter.setNewData(payList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from toasting and finishing an activity that is already
        // destroyed.
        timer?.cancel()
    }

    override fun getOrderList(list: MutableList<OrderListBean>?) {
    }

    private fun toPay(){
        // pay_code comes from the loaded order, so paying only works after details have arrived
        // with a non-empty code.
        if (pay_code == "") {
            toast(this,"支付类型不存在")
            return
        }
        // Passes the order number from tvOrderNum, which getOrderDetail filled from data.order_sn.
        PayActivity.buyProduct(activity, tvOrderNum.text.toString(), pay_code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from PayActivity reloads the order. Setting RESULT_OK tells the
        // screen that opened this one that the order changed.
        if (resultCode == RESULT_OK && requestCode == PayActivity.PAY_REQUEST) {
            presenter.orderDetails(order_sn)
            setResult(RESULT_OK)
        }
    }

    /**
     * 打开dialog
     */
    private fun openDialog(title: String, content: String, type: Int, orderId: Int) {
        // type 1 cancels, 2 confirms delivery and any other value requests a refund. Nothing is
        // sent unless the user confirms.
        XPopup.Builder(context)
            .asConfirm(title,
                content,
                object : OnConfirmListener {
                    override fun onConfirm() {
                        when (type) {
                            1 ->
                                //取消订单
                                presenter.cancel_order(orderId)
                            2 ->
                                //确认收货
                                presenter.confirm_delivery(orderId)
                            else ->
                                //申请退款
                                presenter.apply_refund(orderId)
                        }

                    }
                })
            .show()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_order_detail
    }
}
