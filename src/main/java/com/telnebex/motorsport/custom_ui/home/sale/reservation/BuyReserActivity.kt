/*
 * Buys a private course. The staff_id and course_id extras are sent to the presenter's coursePay,
 * and getBuyInfo fills in the course details and builds three payment options. Tapping an option
 * marks it as the only selected one and sets payType. The button sends wxpay and alipay to
 * PayActivity.buyCourse and gives any other type to presenter.isPay. A code 200 in buySuccess, or
 * request 12 returning RESULT_OK, opens CoachClassActivity, closes any WebActivity and finishes
 * this screen.
 */
package com.telnebex.motorsport.custom_ui.home.sale.reservation

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.AppManager
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.SelectBean
import com.telnebex.motorsport.bean.home.BuyReserBean
import com.telnebex.motorsport.custom_presenter.home.ReserBuyCollection
import com.telnebex.motorsport.custom_ui.mine.coach_class.CoachClassActivity
import com.telnebex.motorsport.custom_ui.mine.order.adapter.SelectPayAdapter
import com.telnebex.motorsport.custom_ui.pay.PayActivity
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadRound
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_buy_reser.*

class BuyReserActivity : BaseMvpActivity<ReserBuyCollection.View, ReserBuyCollection.Presenter>(),
    ReserBuyCollection.View {
    override fun initPresenter(): ReserBuyCollection.Presenter {
        return ReserBuyCollection.Presenter()
    }

    lateinit var payAdapter: SelectPayAdapter
    // Nothing is preselected, so this stays empty until the user taps a payment option.
    var payType = ""
    // Both ids default to 0 when the extras are missing and go unchanged to coursePay, buyCourse
    // and isPay.
    var staff_id = 0
    var course_id = 0

    override fun initData() {
        intent.apply {
            staff_id = getIntExtra("staff_id", 0)
            course_id = getIntExtra("course_id", 0)
        }
    }

    override fun initView() {
        titleBar.setTitleText("私课购买")
        rvPay.layoutManager = LinearLayoutManager(context)
        rvPay.isNestedScrollingEnabled = false
        payAdapter = SelectPayAdapter(R.layout.item_select_pay)
        rvPay.adapter = payAdapter
        presenter.coursePay(course_id, staff_id)
    }

    override fun initListener() {
        payAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // This is the same list initPay handed to the adapter, so the flags below change
                // those items in place.
                val data = adapter.data as MutableList<SelectBean>
                // Leaves exactly one item selected, e.g. tapping position 1 gives false, true,
                // false for the three items.
                for ((index, dataBean) in data.withIndex()) {
                    dataBean.select = index == i
                }
                payAdapter.setNewData(data)
                // The position follows the order initPay adds the options: 0 WeChat, 1 Alipay, 2
                // balance; any other position gives "offline".
                payType = when (i) {
                    0 -> "wxpay"
                    1 -> "alipay"
                    2 -> "balance"
                    else -> "offline"
                }
            }
        })
        tvBtn.clickWithTrigger(block = {
            if (payType == "wxpay" || payType == "alipay") {
                //调支付
                PayActivity.buyCourse(activity, payType, course_id, staff_id)
            } else {
                // Balance and other types are handled by the presenter here instead of going
                // through PayActivity.
                presenter.isPay(course_id, payType, staff_id)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun getBuyInfo(data: BuyReserBean?) {
        // With null data the views stay blank and no payment options are built, so none can be
        // chosen.
        if (data != null) {
            tvNum.text = "总课程数:${data.course_num}"
            tvName.text = data.name
            tvPrice.text = "￥" + data.price
            // logo is joined onto Constant.IMAGE_URL to form the image address.
            ivPhoto.loadRound(Constant.IMAGE_URL + data.logo)
            initPay()
        }
    }

    override fun buySuccess(code: Int, message: String?, pay_code: String?) {
        // The message is shown for every code, and a fixed fallback text is used when it is null.
        toast(this, message ?: "服务器异常")
        // Only code 200 leaves the screen; any other code keeps it open so the user can pay again.
        if (code == 200) {
            startAct(CoachClassActivity::class.java)
            AppManager.getAppManager().finishActivity(WebActivity::class.java)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Takes the same exit as a successful buySuccess, but only for request code 12 with
        // RESULT_OK.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            startAct(CoachClassActivity::class.java)
            AppManager.getAppManager().finishActivity(WebActivity::class.java)
            finish()
        }
    }

    private fun initPay() {
        // Each option's id string matches its list position, which onItemClick uses to pick
        // payType.
        val listPay: MutableList<SelectBean> = arrayListOf()
        listPay.add(SelectBean().apply {
            content = "微信"
            id = "0"
            drawable = R.drawable.ic_pay_wx
        })
        listPay.add(SelectBean().apply {
            content = "支付宝"
            id = "1"
            drawable = R.drawable.ic_pay_ali
        })
        listPay.add(SelectBean().apply {
            content = "余额支付"
            id = "2"
            drawable = R.drawable.ic_pay_wallet
        })
        // Replaces the list with fresh, unselected options each time getBuyInfo receives non-null
        // data.
        payAdapter.setNewData(listPay)
    }

    override fun getContentViewId(): Int = R.layout.activity_buy_reser
}
