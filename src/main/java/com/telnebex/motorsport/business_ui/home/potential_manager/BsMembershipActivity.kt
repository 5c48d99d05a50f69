/*
 * Shows one prospective member's profile and lets staff choose one of their membership cards,
 * toggle stores and submit the membership with a description. initData reads user_id from the
 * intent and registers the content area with LoadSir. initView sets up the store list and calls
 * presenter.shipData. The presenter answers through getShipData, which fills the header, the
 * default card and the store list, or through requestException, which shows the error view. The
 * commit button sends the chosen c_id through addMembership, and addSuccess closes the screen on
 * code 200.
 */
package com.telnebex.motorsport.business_ui.home.potential_manager

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.coorchice.library.SuperTextView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.view.loadsir.ErrorCallback
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.MembershipBean
import com.telnebex.motorsport.bean.bussiness.SelectCourseBean
import com.telnebex.motorsport.business_presenter.BsMemberShipCollection
import com.telnebex.motorsport.business_ui.home.potential_manager.adapter.BsMembershipAddressAdapter
import com.telnebex.motorsport.util.DrawableUtil
import com.telnebex.motorsport.util.ext.Call
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.toast
import com.telnebex.motorsport.view.popup.BsCourseSortPopup

class BsMembershipActivity : BaseMvpActivity<BsMemberShipCollection.View, BsMemberShipCollection.Presenter>(), BsMemberShipCollection.View {
    override fun initPresenter(): BsMemberShipCollection.Presenter {
        return BsMemberShipCollection.Presenter()
    }

    /**
     * Set from the "user_id" extra in initData and 0 when the extra is absent. Both the load
     * request and the commit use it, so initView's request depends on initData having run first.
     */
    var user_id = 0
    private lateinit var loadService: LoadService<*>
    override fun initData() {
        user_id = intent.getIntExtra("user_id", 0)
        // The lambda runs when the error view's retry is used, so the same user's data is
        // requested again.
        loadService = LoadSir.getDefault().register(findViewById<LinearLayout>(R.id.llContent)) {
            presenter.shipData(user_id)
        }
    }

    private lateinit var bsMembershipAddressAdapter: BsMembershipAddressAdapter
    override fun initView() {
        findViewById<RecyclerView>(R.id.rvAddress).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvAddress).isNestedScrollingEnabled = false
        bsMembershipAddressAdapter = BsMembershipAddressAdapter(R.layout.item_bs_membership_address)
        findViewById<RecyclerView>(R.id.rvAddress).adapter = bsMembershipAddressAdapter
        presenter.shipData(user_id)
    }

    override fun initListener() {
        findViewById<SuperTextView>(R.id.tvCommit).click {
            val stringBuilder = StringBuilder()
            val list = bsMembershipAddressAdapter.data
            // Sends the current c_id, which is either the first card's id, the last card picked in
            // the popup, or 0 when there are no cards. It also sends the description text and an
            // empty string as the last argument.
            presenter.addMembership(user_id, c_id, findViewById<EditText>(R.id.etDesc).text.toString(),"")
        }
        findViewById<ImageView>(R.id.ivCall).click {
            Call(this, mobile)
        }
        findViewById<LinearLayout>(R.id.llCardList).click {
            selectCourseDialog()
        }
        // Flips the tapped store's isSelect flag in place, then passes the same list back to
        // setNewData so the rows redraw.
        bsMembershipAddressAdapter.setOnItemClickListener { _, _, position ->
            val oldDatas = bsMembershipAddressAdapter.data
            (oldDatas[position] as MembershipBean.AllStoreBean).isSelect =
                    !(oldDatas[position] as MembershipBean.AllStoreBean).isSelect
            bsMembershipAddressAdapter.setNewData(oldDatas)
        }
    }

    override fun getContentViewId() = R.layout.activity_bs_membership


    var c_id: Int = 0
    var cardList: List<MembershipBean.CardBean> = ArrayList()
    var mobile: String = ""
    /**
     * showSuccess runs before the null check, so a null response still replaces the loading view,
     * but every field stays unfilled.
     */
    override fun getShipData(data: MembershipBean?) {
        loadService.showSuccess()
        data?.apply {
            findViewById<ImageView>(R.id.ivHead).loadCircle(Constant.IMAGE_URL + user_info.avatar)
            findViewById<TextView>(R.id.tvName).text = user_info.name
            findViewById<TextView>(R.id.tvPhone).text = "联系电话：${user_info.mobile}"
            mobile = user_info.mobile
            findViewById<TextView>(R.id.tvNum).text = "跟进次数 ${user_info.count} 次"
            // A sex of 0 gets the boy icon, and any other value gets the girl icon.
            if (user_info.sex==0){
                DrawableUtil.setRightDrawable(findViewById<TextView>(R.id.tvName), ContextCompat.getDrawable(context,R.drawable.ic_add_f_boy))
            }else{
                DrawableUtil.setRightDrawable(findViewById<TextView>(R.id.tvName), ContextCompat.getDrawable(context,R.drawable.ic_add_f_girl))
            }
            findViewById<TextView>(R.id.tvShopName).text = store.name
            cardList = card
            // The first card, if there is one, is the default selection. c_id
            // is what the commit sends until another card is picked.
            if (card.isNotEmpty()) {
            c_id = card[0].c_id
            // A support_store of 0 labels the card single-store, and any other value labels it
            // all-stores. A card_type of 1 is a term card, 2 is a count card, and any other value
            // is a stored-value card.
            findViewById<TextView>(R.id.tvCardType).text = if (card[0].support_store == 0) "单店" else "通店"
            findViewById<TextView>(R.id.tvCardUseType).text = when (card[0].card_type) {
                1 -> "期限卡"
                2 -> "次卡"
                else -> "储值卡"
            }
            findViewById<TextView>(R.id.tvCardName).text = card[0].name
            findViewById<EditText>(R.id.etPrice).setText(card[0].price.toString())
            // The price field is disabled only when a card exists. With no cards it stays
            // editable, and picking a card later changes its text but not its enabled state.
            findViewById<EditText>(R.id.etPrice).isEnabled = false
            }
            bsMembershipAddressAdapter.setNewData(all_store)
        }
    }

    /**
     * A code of 200 returns RESULT_OK with isEnter=1 and finishes. The toast shows the message for
     * every code, and the !! throws if the message is null.
     */
    override fun addSuccess(code: Int, message: String?) {
        if (code == 200) {
            val intent = Intent()
            intent.putExtra("isEnter", 1)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        toast(this, message!!)
    }

    override fun requestException(ex: ApiException?) {
        super.requestException(ex)
        // Replaces the content with the error callback, whose retry re-requests shipData through
        // the lambda registered in initData.
        loadService.showCallback(ErrorCallback::class.java)
    }

    private var sortPopup: BsCourseSortPopup? = null
    private fun selectCourseDialog() {
        // Rows carry only the card names, in cardList order, so a row's position is also its index
        // in cardList, which the click handler relies on.
        val list: MutableList<SelectCourseBean> = ArrayList()
        for (it in cardList) {
            val bean = SelectCourseBean()
            bean.setTitle(it.name)
            list.add(bean)
        }
        sortPopup = BsCourseSortPopup(context)
        sortPopup?.setData(list)
        sortPopup?.setData(list)
        sortPopup?.setTitle("选择会员卡")
        // The popup's maximum height is 400dp converted to pixels for the current display.
        XPopup.Builder(context).maxHeight(DisplayUtil.dip2px(context, 400f))
            .asCustom(sortPopup as BasePopupView)
        sortPopup!!.show()
        // Picking a row copies that card's fields onto the screen. For example, position 1 sets
        // c_id to cardList[1].c_id and shows that card's type, name and price.
        sortPopup?.setMyClick { position, _ ->
            c_id = cardList[position].c_id
            findViewById<TextView>(R.id.tvCardType).text =
                if (cardList[position].support_store == 0) "单店" else "通店"
            findViewById<TextView>(R.id.tvCardUseType).text = when (cardList[position].card_type) {
                1 -> "期限卡"
                2 -> "次卡"
                else -> "储值卡"
            }
            findViewById<TextView>(R.id.tvCardName).text = cardList[position].name
            findViewById<EditText>(R.id.etPrice).setText(cardList[position].price.toString())
        }
    }
}
