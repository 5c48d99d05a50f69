/*
 * Looks up a member's contract by the name typed into etName and shows it on screen. Pressing the
 * keyboard's search action sends the name to presenter.contractListr, and the presenter answers
 * through getContractData. That callback either hides the content block or fills every field from
 * the returned bean.
 */
package com.telnebex.motorsport.business_ui.home.contract_manager

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.ConstractManagerBean
import com.telnebex.motorsport.business_presenter.ConstractCollection
import com.telnebex.motorsport.util.ext.toast

import kotlinx.android.synthetic.main.activity_bs_contract_manager.*

class BsContractManagerActivity : BaseMvpActivity<ConstractCollection.View, ConstractCollection.Presenter>(), ConstractCollection.View {

    /**
     *  获取会员合约信息
     * */
    override fun getContractData(data: ConstractManagerBean?) {
        // Null data means the member has no contract. The whole content block is hidden, so fields
        // from an earlier search stay filled but are not visible.
        if (null == data) {
            toast(this, "该会员暂无合约")
            llContent.visibility = View.GONE
        } else {
            // Shows the block again after an earlier empty search hid it.
            if (llContent.visibility == View.GONE)
                llContent.visibility = View.VISIBLE
            tvUserName.text = data.user_name
            tvUserMobile.text = data.mobile
            tvAddress.text = data.card_store
            tvHyName.text = data.hy_name
            tvYxTime.text = data.yx_time
            tvExpirationTime.text = data.expiration_time
            tvHyNo.text = data.order_sn
            tvCardType.text = data.card_type
            tvCardNo.text = data.card_sn
            // Adds the yuan sign in front of vip_price, which is otherwise shown as it is.
            tvPrice.text = "￥" + data.vip_price
            tvCardName.text = data.card_name
            tvAddTime.text = data.add_time
        }
    }

    override fun initData() {

    }

    override fun initPresenter(): ConstractCollection.Presenter {
        return ConstractCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_contract_manager;
    }

    override fun initView() {
        // Focuses the name field so the user can type a search straight away.
        etName.requestFocus()
    }

    override fun initListener() {
        etName.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action starts a lookup and returns true to consume the event.
                // Any other action returns false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val name = v.text.toString()
                    presenter.contractListr(name)
                    return true
                }
                return false
            }
        })
    }


}
