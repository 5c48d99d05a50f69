/*
 * Builds the order confirmation screen for one "buy_now" item or for cart items, as chosen by the
 * "type" extra. initData reads the extras and wraps llContent in a LoadSir service whose reload
 * re-requests the settlement. initView builds both lists and makes the first request, whose result
 * fills the screen in getData. The submit button checks the address and payment choice and calls
 * confirmOrder; createSuccess then opens PayActivity for wxpay/alipay or goes straight to
 * PayResultActivity. address_id, pay_code and pei_type carry state between these steps, and
 * onActivityResult updates them.
 */
package com.telnebex.motorsport.custom_ui.mine.order

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.AppManager
import com.telnebex.base.util.AvilibleUtils
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.SelectBean
import com.telnebex.motorsport.bean.mine.CreateOrderBean
import com.telnebex.motorsport.custom_presenter.mine.CreateOrderCollection
import com.telnebex.motorsport.custom_ui.home.shopping_car.ShoppingCarActivity
import com.telnebex.motorsport.custom_ui.mine.address.AddressManagerActivity
import com.telnebex.motorsport.custom_ui.mine.order.adapter.CreateGoodsAdapter
import com.telnebex.motorsport.custom_ui.mine.order.adapter.SelectPayAdapter
import com.telnebex.motorsport.custom_ui.pay.PayActivity
import com.telnebex.motorsport.custom_ui.pay.PayResultActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_create_order.*

class CreateOrderActivity : BaseMvpActivity<CreateOrderCollection.View, CreateOrderCollection.Presenter>(), CreateOrderCollection.View {

    // Read only when type is not "buy_now", and sent only when type is "cart"; every other type,
    // null included, sends the goods fields, which default to 0 and null.
    var cart_ids: String? = null
    // An empty value means no address is chosen, and the submit button stops there. It is filled
    // by getData from the server's address or by onActivityResult, where the pickup branch stores
    // a fixed non-empty marker.
    var address_id = ""
    var goods_id = 0
    var goods_num = 0
    var spec_key_name: String? = null
    // 0 takes the delivery branch in onActivityResult and any other value the pickup branch; it is
    // sent unchanged to confirmOrder.
    var pei_type: Int = 0
    var type: String? = null
    // Taken from the selected payment row on submit. It is not cleared first, so a value from an
    // earlier tap stays if no row is now selected.
    var pay_code = ""
    private lateinit var loadService: LoadService<*>
    lateinit var goodsAdapter: CreateGoodsAdapter
    lateinit var payAdapter: SelectPayAdapter
    var payOrderSn = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_create_order
    }

    override fun initPresenter(): CreateOrderCollection.Presenter {
        return CreateOrderCollection.Presenter()
    }

    override fun initData() {
        type = intent.getStringExtra("type")
        if (type == "buy_now") {
            goods_id = intent.getIntExtra("goods_id", 0)
            spec_key_name = intent.getStringExtra("spec_key_name")
            goods_num = intent.getIntExtra("goods_num", 0)
        } else {
            cart_ids = intent.getStringExtra("cart_ids")
        }
        // The lambda is LoadSir's reload callback, so a retry on the error view repeats the same
        // settlement request.
        loadService = LoadSir.getDefault().register(llContent!!) {
            getOrderDate()
        }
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
        // Called only after both adapters exist, because getData writes into them.
        getOrderDate()
    }

    private fun getOrderDate() {
        if (type == "cart") {
            presenter.settlement(type, cart_ids)
        } else {
            presenter.settlement(type, goods_id, spec_key_name, goods_num)
        }
    }

    override fun initListener() {
        clAddress.clickWithTrigger {
            val intent = Intent(context, AddressManagerActivity::class.java)
            startAct(intent)
        }
        // Keeps a single selection: tapping position 2 ("balance") sets it true and sets wxpay,
        // alipay and offline false, then the list is redrawn.
        payAdapter.setOnItemClickListener { adapter, _, position ->
            for ((index, bean1) in adapter.data.withIndex()) {
                bean1 as SelectBean
                bean1.isSelect = index == position
            }
            payAdapter.setNewData(adapter.data as MutableList<SelectBean>)
        }
        tvBtn.clickWithTrigger {
            // If several rows were selected the last one would win, but the listener above keeps
            // at most one.
            for (bean1 in payAdapter.data) {
                if (bean1.isSelect) {
                    pay_code = bean1.id
                }
            }
            // Checks run in order: address, then payment method, then the WeChat install check,
            // which applies only to wxpay.
            if (address_id == "") {
                toast("请选择收货地址")
                return@clickWithTrigger
            }
            if (pay_code == "") {
                toast("请选择支付方式")
                return@clickWithTrigger
            }
            if (pay_code == "wxpay" && !AvilibleUtils.isWeixinAvilible(context)) {
                toast("请安装微信")
                return@clickWithTrigger
            }
            // Name and phone come from the displayed text, so for pickup they are the empty
            // strings set in onActivityResult.
            val userPhone = tvUserPhone.text.toString()
            val userName = tvUserName.text.toString()
            if (type == "cart") {
                presenter.confirmOrder(type, cart_ids, address_id, pay_code, etContent.text.toString(), pei_type, userPhone, userName)
            } else {
                presenter.confirmOrder(type, goods_id, spec_key_name, goods_num, address_id, pay_code, etContent.text.toString(), pei_type, userPhone, userName)
            }
        }
    }

    override fun showLoading() {
        // While the first load is pending, no base loading dialog is shown; later requests such as
        // confirmOrder do show it.
        if (!isFirst) {
            super.showLoading()
        }
    }

    override fun getData(data: CreateOrderBean?) {
        // Clearing the flag makes later errors leave the screen open and lets later requests show
        // the loading dialog.
        isFirst = false

        loadService.showSuccess()
        // The payment list is rebuilt on each successful load, so any earlier selection is lost.
        initPay()
        data?.let {
            goodsAdapter.setNewData(it.goods)
            tvTotalNum.text = "共计" + data.goods_num + "件商品"
            tvGoodsPrice.text = "￥${data.goods_price}"
            tvFee.text = "￥${data.shipping_price}"
            tvNeedPayPrice.text = "￥${data.order_amount}"
            tvTotalPrice.text = "￥${data.order_amount}"
            tvMarketPrice.text = "￥${data.total_amount}"
            tvBalance.text = "余额\t￥${data.user_money}"
            // An address from the server replaces the shown one only when present; pei_type is not
            // changed here.
            it.address?.let { add ->
                address_id = add.address_id
                tvUserName.text = add.consignee
                tvUserAddress.text = add.address
                tvUserPhone.text = add.mobile
            }
        }
    }

    override fun createSuccess(code: Int, message: String?, order_sn: String?, pay_code: String?) {
        // message is force-unwrapped, so a null message throws before any routing.
        Toast.makeText(context, message!!, Toast.LENGTH_SHORT).show()
        if (code == 200) {
            // This pay_code is the parameter, not the field set by the submit button.
            if (pay_code == "alipay" || pay_code == "wxpay") {
                // Kept so that a result code of 13 from PayActivity opens this order's details.
                payOrderSn = order_sn!!
                PayActivity.buyProduct(activity, order_sn, pay_code)
            } else {
                val intent1 = Intent(context, PayResultActivity::class.java)
                intent1.putExtra("order_sn", order_sn)
                intent1.putExtra("money", tvTotalPrice.text.toString())
                startAct(intent1)
                finish()
            }
            // Runs for both branches, so after any successful order the cart screen is closed.
            AppManager.getAppManager().finishActivity(ShoppingCarActivity::class.java)
        }
    }

    override fun requestException(ex: ApiException?) {
        super.requestException(ex)
        // Only a failure on the first load closes the screen; after data has loaded, only the base
        // handling runs.
        if (isFirst) {
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST && resultCode == Activity.RESULT_OK) {
            //自提与配送
            data?.let {
                pei_type = it.getIntExtra("pei_type", 0)
                // Pickup shows the returned address, blanks name and phone, and stores a fixed
                // non-empty marker in address_id so the address check at submit passes.
                if (pei_type == 0) {
                    address_id = it.getStringExtra("address_id")
                    val name = it.getStringExtra("consignee")
                    val address = it.getStringExtra("address")
                    val phone = it.getStringExtra("mobile")
                    tvUserName.text = name
                    tvUserAddress.text = address
                    tvUserPhone.text = phone
                } else {
                    val address = it.getStringExtra("address")
                    tvUserAddress.text = address
                    tvUserName.text = ""
                    tvUserPhone.text = ""
                    address_id = "到店自提"
                }
            }
        } else if (requestCode == PayActivity.PAY_REQUEST && resultCode == Activity.RESULT_OK) {
            // On successful payment the result screen gets the order_sn returned by PayActivity
            // and the total as currently displayed.
            val order_sn = data?.getStringExtra("order_sn")
            val intent1 = Intent(context, PayResultActivity::class.java)
            intent1.putExtra("order_sn", order_sn)
            intent1.putExtra("money", tvTotalPrice.text.toString())
            startAct(intent1)
            finish()
        } else if (requestCode == PayActivity.PAY_REQUEST && resultCode == PayActivity.PAY_CANCEL) {
            val intent2 = Intent(context, OrderDetailActivity::class.java)
            intent2.putExtra("order_sn", payOrderSn)
            startAct(intent2)
            finish()
        }
    }

    // The ids become pay_code on submit; createSuccess sends only "wxpay" and "alipay" through
    // PayActivity, while "balance" and "offline" go straight to PayResultActivity.
    private fun initPay() {
        val list = ArrayList<SelectBean>()
        list.add(SelectBean().apply {
            content = "微信"
            id = "wxpay"
            drawable = R.drawable.ic_pay_wx
        })
        list.add(SelectBean().apply {
            content = "支付宝"
            id = "alipay"
            drawable = R.drawable.ic_pay_ali
        })
        list.add(SelectBean().apply {
            content = "余额支付"
            id = "balance"
            drawable = R.drawable.ic_pay_wallet
        })
        list.add(SelectBean().apply {
            content = "线下支付"
            id = "offline"
            drawable = R.drawable.ic_pay_offline
        })
        payAdapter.setNewData(list)
    }
}
