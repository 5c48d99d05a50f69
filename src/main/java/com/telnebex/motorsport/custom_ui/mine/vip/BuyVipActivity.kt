/*
 * Lists the cards that can be bought, optionally narrowed by a store_id extra, and opens the
 * purchase web page for the tapped card. initView attaches the adapter before asking the
 * presenter, so the adapter exists when getList fills it.
 */
package com.telnebex.motorsport.custom_ui.mine.vip

import com.telnebex.motorsport.api.FactoryInters
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.BuyCardListBean
import com.telnebex.motorsport.custom_presenter.mine.BuyCarListCollection
import com.telnebex.motorsport.custom_ui.mine.vip.adapter.BuyVipAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity

class BuyVipActivity : BaseMvpActivity<BuyCarListCollection.View, BuyCarListCollection.Presenter>(),BuyCarListCollection.View {

    private lateinit var buyVipAdapter: BuyVipAdapter
    var store_id: String? = ""

    override fun initPresenter(): BuyCarListCollection.Presenter {
        return BuyCarListCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_buy_vip
    }

    override fun initData() {
        // without a store_id extra (the card page's buy button) the list is asked for with an empty one
        store_id = intent.getStringExtra("store_id") ?: ""
    }

    override fun initView() {
        buyVipAdapter = BuyVipAdapter(R.layout.item_buy_vip)
        easyRecyclerView.adapter = buyVipAdapter
        presenter.buyCarList(store_id)
    }

    override fun initListener() {
        //跳转h5
        buyVipAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as BuyCardListBean
            // The card id goes into the query string. For example, id 7 opens purchasing_card
            // followed by ?id=7.
            WebActivity.start(
                activity,
                FactoryInters.purchasing_card + "?id=${data.id}"
            )
        }
    }

    /**
     * setNewData replaces the whole list with each response instead of appending to it.
     */
    override fun getList(data: List<BuyCardListBean>?) {
        buyVipAdapter.setNewData(data)
    }
}
