/*
 * Shows one category of the user's orders as a paged, pull-to-refresh list and sends the order
 * actions to the presenter. Every load goes through presenter.commentInfo(index, page), and the
 * presenter answers through getOrderList. The shared page counter drives the paging: it is reset
 * to 1 by a refresh, by becoming visible again, or by a successful action, and it is advanced
 * inside getOrderList. Cancel, confirm-receipt and refund first ask the user to confirm in a
 * popup, and each success callback with code 200 reloads the list from page 1.
 */
package com.telnebex.motorsport.custom_ui.mine.order

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lxj.xpopup.XPopup
import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.OrderDetailBean
import com.telnebex.motorsport.bean.mine.OrderListBean
import com.telnebex.motorsport.custom_presenter.mine.OrderCollection
import com.telnebex.motorsport.custom_ui.mine.order.adapter.MineOrderAdapter

/**
 * index is the category that is passed unchanged to every commentInfo call and defaults to 0.
 */
class MineOrderFragment(var index: Int = 0) : BaseMvpFragment<OrderCollection.View, OrderCollection.Presenter>(),
    OrderCollection.View {

    // The arguments keep what the constructor was given, so a fragment that the system rebuilds
    // through the no-argument constructor gets it back in initData.
    init {
        arguments = Bundle().apply { putInt("index", index) }
    }

    lateinit var adapter: MineOrderAdapter

    override fun initPresenter(): OrderCollection.Presenter {
        return OrderCollection.Presenter()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // isFirst is cleared only once getOrderList has run, so a visibility change before the
            // first answer arrives does not ask again; initView has already started that first
            // load.
            if (!isFirst) {
                page = 1
                presenter.commentInfo(index, page)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.easy_recyclerview
    }

    override fun initData() {
        index = requireArguments().getInt("index")
    }

    override fun initView() {
        adapter = MineOrderAdapter(context)
        easyRecyclerView.adapter = adapter
        refreshDate()
    }

    /**
     * Starts again from page 1 so that getOrderList clears the adapter before it adds the new
     * rows.
     */
    fun refreshDate() {
        page = 1
        presenter.commentInfo(index, page)
    }

    override fun initListener() {
        easyRecyclerView.setRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshDate()
            }
        })
        // Tapping a row and the pay button both open the detail screen keyed by order_sn, while
        // appraise and the popup actions use order_id.
        adapter.setOnItemClickListener { position ->
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("order_sn", adapter.allData[position].order_sn)
            startAct(intent)
        }
        adapter.myClick = object : MineOrderAdapter.MyClick {
            override fun toAppraise(position: Int) {
                val intent = Intent(context, AppraiseActivity::class.java)
                intent.putExtra("order_id", adapter.allData[position].order_id)
                startAct(intent)
            }

            override fun onCancle(position: Int) {
                openDialog("取消订单", "是否取消该订单", 1, adapter.allData[position].order_id)
            }

            override fun onPay(position: Int) {
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtra("order_sn", adapter.allData[position].order_sn)
                startAct(intent)
            }

            override fun onSure(position: Int) {
                openDialog("确认收货", "是否确认收货", 2, adapter.allData[position].order_id)
            }

            override fun onRefund(position: Int) {
                openDialog("申请退款", "是否申请退款", 3, adapter.allData[position].order_id)
            }
        }

    }

    /**
     * Example: a refresh gets 10 rows, so the adapter is cleared, page goes to 2 and the more-show
     * listener will ask for page 2; if page 3 later comes back empty while rows exist, showNoMore
     * is called and page stays 3.
     */
    override fun getOrderList(data: MutableList<OrderListBean>?) {
        isFirst = false
        if (page == 1) {
            adapter.clear()
        }
        // After a page-1 clear the adapter is empty, so an empty first page still takes the else
        // branch and raises page to 2.
        if (adapter.allData.size > 0 && (data == null || data.size <= 0)) {
            adapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler()

            // page advances after each non-empty page, so the next more-show callback
            // asks for the page after it.
            page++
            adapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                override fun onMoreShow() {
                    presenter.commentInfo(index, page)
                }
            })
        }
        adapter.addAll(data)
    }

    /**
     * type 1取消 2确认收货 3申请退款
     */
    private fun openDialog(title: String?, content: String?, type: Int, order_id: Int) {
        // The action runs only when the popup is confirmed; any type other than 1 or 2 falls
        // through to apply_refund.
        XPopup.Builder(getContext()).asConfirm(title, content) {
            when (type) {
                1 -> presenter.cancel_order(order_id)
                2 -> presenter.confirm_delivery(order_id)
                else -> presenter.apply_refund(order_id)
            }
        }.show()
    }

    override fun getOrderDetail(data: OrderDetailBean?) {

    }

    /**
     * cancelSuccess, returnSuccess and sureSuccess share this rule: code 200 reloads the list from
     * page 1 to show the new order state, and any other code shows the server message instead.
     */
    override fun cancelSuccess(code: Int, message: String?) {
        if (code == 200) {
            page = 1
            presenter.commentInfo(index, page)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun returnSuccess(code: Int, message: String?) {
        if (code == 200) {
            page = 1
            presenter.commentInfo(index, page)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun sureSuccess(code: Int, message: String?) {
        if (code == 200) {
            page = 1
            presenter.commentInfo(index, page)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

}
