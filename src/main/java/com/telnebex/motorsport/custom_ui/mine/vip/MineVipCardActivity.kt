/*
 * Shows the user's own cards and leads from them to renewal, supported courses or buying a new
 * card. The list is requested in onResume, so it loads on first display and again whenever the
 * user returns, for example from the purchase web page or BuyVipActivity. Clicks inside a row are
 * told apart by view id, and tvBuy opens the card shop.
 */
package com.telnebex.motorsport.custom_ui.mine.vip

import com.telnebex.motorsport.api.FactoryInters
import androidx.recyclerview.widget.LinearLayoutManager

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.MineCarListBean
import com.telnebex.motorsport.custom_presenter.mine.MineCarListCollection
import com.telnebex.motorsport.custom_ui.home.sale.SalesRoomActivity
import com.telnebex.motorsport.custom_ui.mine.vip.adapter.VipCardAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import kotlinx.android.synthetic.main.activity_mine_vip_card.*

class MineVipCardActivity :
    BaseMvpActivity<MineCarListCollection.View, MineCarListCollection.Presenter>(),
    MineCarListCollection.View {
    // Assigned in initView and read by initListener and getList, so it must be set before either
    // of them runs or the lateinit access throws.
    lateinit var vipCardAdapter: VipCardAdapter

    override fun initPresenter(): MineCarListCollection.Presenter {
        return MineCarListCollection.Presenter()
    }



    override fun getContentViewId(): Int {
        return R.layout.activity_mine_vip_card
    }

    override fun initData() {
    }

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        vipCardAdapter = VipCardAdapter(R.layout.item_vip_card)
        recyclerView.adapter = vipCardAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume rather than once in initView is what shows a renewed or newly
        // bought card when the user comes back.
        presenter.userCarList()

    }

    override fun initListener() {
        vipCardAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvRenew -> {
                    //续费
                    with(vipCardAdapter.data[position] as MineCarListBean) {
                        // Renewal opens the same purchase page as buying, keyed by this row's
                        // card_id.
                        WebActivity.start(
                            activity,
                            FactoryInters.purchasing_card + "?id=$card_id"
                        )
                    }
                }
                R.id.support_curriculum->{
                    //支持课程
                    startAct(SalesRoomActivity::class.java)
                }
            }
        }
        tvBuy.clickWithTrigger {
            //去购卡
            startAct(BuyVipActivity::class.java)
        }
    }

    override fun getList(data: List<MineCarListBean>?) {
        vipCardAdapter.setNewData(data)
    }
}
