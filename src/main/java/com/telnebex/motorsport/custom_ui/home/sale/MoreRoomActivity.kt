/*
 * Lists nearby stores that the presenter's storeNearby call loads, and sends taps on a row to that
 * store's sales room, a phone call or an external map. initView creates the adapter and starts the
 * request, and initListener attaches the handlers to that adapter. Results come back through
 * getList, which replaces whatever the list held.
 */
package com.telnebex.motorsport.custom_ui.home.sale

import android.view.View

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.MoreRoomBean
import com.telnebex.motorsport.custom_presenter.home.MoreRoomCollection
import com.telnebex.motorsport.custom_ui.home.sale.adapter.MoreRoomAdapter
import com.telnebex.motorsport.util.ext.Call
import kotlinx.android.synthetic.main.activity_list.*

class MoreRoomActivity : BaseMvpActivity<MoreRoomCollection.View, MoreRoomCollection.Presenter>(),
    MoreRoomCollection.View {

    override fun initData() {
    }

    // Set in initView; initListener uses it, so it must be created before the listeners attach.
    lateinit var adapter: MoreRoomAdapter
    override fun initPresenter(): MoreRoomCollection.Presenter {
        return MoreRoomCollection.Presenter()
    }

    override fun initView() {
        titleBar.setTitleText("附近门店")
        titleLine.visibility = View.VISIBLE
        adapter = MoreRoomAdapter(context)
        easyRecyclerView.adapter = adapter
        presenter.storeNearby()
    }

    override fun initListener() {
        adapter.setOnItemClickListener(RecyclerArrayAdapter.OnItemClickListener {
            val item = adapter.allData[it] as MoreRoomBean
            // The numeric store id is passed on as a string.
            SalesRoomActivity.toSalesRoom(context, item.id.toString())
        })
        adapter.setMyClick(object : MoreRoomAdapter.MyClick {
            override fun call(mobile: String?) {
                // A null number becomes an empty string rather than skipping the call.
                Call(this@MoreRoomActivity, mobile ?: "")
            }

            override fun toAddress(address: String?, lng: Double, lat: Double) {
                // The callback supplies lng before lat, but openOutMap takes lat first, so the
                // order is swapped here.
                openOutMap(lat, lng, address)
            }

        })
    }

    override fun getList(list: List<MoreRoomBean>?) {
        adapter.clear()
        adapter.addAll(list)
    }

    override fun getContentViewId(): Int = R.layout.activity_list
}
