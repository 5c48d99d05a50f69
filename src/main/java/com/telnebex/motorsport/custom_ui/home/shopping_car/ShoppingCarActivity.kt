/*
 * Runs the shopping cart screen: it lists cart items in a RecyclerView, lets the user select
 * items, change quantities, delete items and check out the selected ones. initView asks the
 * presenter for goods, and the presenter answers through getGoodsList, changeSuccess or
 * deleteSuccess. The item isSelect flags in adapter.data, together with isAllSelect, are the
 * shared selection state. The total price is recomputed from that state after every selection or
 * quantity change. The adapter is lateinit, so initView must assign it before initListener
 * registers the child-click listener.
 */
package com.telnebex.motorsport.custom_ui.home.shopping_car

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.ShopCarBean
import com.telnebex.motorsport.custom_presenter.home.ShopCarCollection
import com.telnebex.motorsport.custom_ui.home.shopping_car.adapter.ShopCarAdapter
import com.telnebex.motorsport.custom_ui.mine.order.CreateOrderActivity
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loge
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_shopping_car.*

import java.math.BigDecimal
import java.text.DecimalFormat

class ShoppingCarActivity : BaseMvpActivity<ShopCarCollection.View, ShopCarCollection.Presenter>(),
        ShopCarCollection.View {

    lateinit var adapter: ShopCarAdapter
    /**
     * Selects the bottom bar: false shows llSure (checkout) and true shows llDelete. The title
     * menu flips it only after the views have been switched.
     */
    var isDelete = false
    /**
     * True only while every row is selected. checkAll flips it, checkSingle recomputes it and
     * deleteSuccess resets it to false.
     */
    var isAllSelect = false
    /**
     * Allows at most two fraction digits and drops trailing zeros, so 12.50 prints as "12.5" and
     * 12.0 prints as "12".
     */
    val df = DecimalFormat("0.##")

    override fun getContentViewId(): Int {
        return R.layout.activity_shopping_car
    }

    override fun initPresenter(): ShopCarCollection.Presenter {
        return ShopCarCollection.Presenter()
    }

    override fun initData() {}

    override fun initView() {
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ShopCarAdapter(R.layout.item_shop_car)
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
        presenter.getGoods()
    }

    override fun initListener() {
        titleBar.setOnMenuListener(object : TitleBar.OnMenuListener {
            override fun onMenuClick() {
                if (!isDelete) {
                    llDelete.visibility = View.VISIBLE
                    llSure.visibility = View.GONE
                    titleBar.setMenuText("完成")
                } else {
                    llDelete.visibility = View.GONE
                    llSure.visibility = View.VISIBLE
                    titleBar.setMenuText("编辑")
                }
                isDelete = !isDelete
            }
        })

        // Both bars' select-all controls call checkAll, so their check icons stay in step.
        llAllSure.click {
            checkAll()
        }
        llAllDelete.click {
            checkAll()
        }
        tvDelete.clickWithTrigger {
            delete()
        }
        tvBtn.clickWithTrigger {
            // Joins the selected cart ids with commas. For example, ids 3 and 7 give "3,7,", and
            // the trailing comma is removed before the order screen opens.
            var id = ""
            adapter.data.forEachIndexed { _, item ->
                if (item.isSelect) {
                    id += item.cart_id
                    id += ","
                }
            }
            if (id != "") {
                id = id.substring(0, id.length - 1)
                val intent = Intent(context, CreateOrderActivity::class.java)
                intent.putExtra("type", "cart")
                intent.putExtra("cart_ids", id)
                startAct(intent)
            } else {
                toast("请选择商品")
            }
        }
        // Quantity buttons pass 1 to decrease and 0 to increase.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data as MutableList<ShopCarBean>
            when (view.id) {
                R.id.ivJian -> changeNum(1, data, position)
                R.id.ivJia -> changeNum(0, data, position)
                R.id.ivCheck -> checkSingle(data, position)
                R.id.ivDelete -> deleteSingle(data, position)
            }
        }
    }

    private fun changeNum(status: Int, list: MutableList<ShopCarBean>, index: Int) {

        // An item with goods_status 0 keeps its quantity, and the user sees a toast.
        if (list[index].goods_status == 0) {
            toast("该商品已下架")
            return
        }

        val num = list[index].goods_num
        // A decrease request at quantity 1 is dropped, so the code never asks for a quantity below
        // 1.
        if (num == 1 && status == 1) {
            return
        }
        val cartId = list[index].cart_id
        var mNum = if (status == 0) {
            num + 1
        } else {
            num - 1
        }
        // The local count is not changed here. The index is passed so that changeSuccess can
        // update the right row once the server accepts the change.
        presenter.changeGoodsNum(cartId, mNum, index)
    }

    private fun checkSingle(list: MutableList<ShopCarBean>, index: Int) {

        val bean = list[index]

        // An item with goods_status 0 cannot be ticked, and no toast is shown.
        if (bean.goods_status == 0) {
            return
        }

        bean.isSelect = !bean.isSelect
        adapter.notifyItemChanged(index)
        var isAdd = true
        var totalPrice = 0.0
        // Sums price × goods_num over the selected rows. Any unselected row, including one with
        // goods_status 0, clears isAdd, so the all-selected icons appear only when every row is
        // selected.
        list.forEachIndexed { _, item ->
            if (item.isSelect) {
                totalPrice = add(totalPrice, item.price.toDouble() * item.goods_num)
            } else {
                isAdd = false
            }
        }
        isAllSelect = isAdd
        if (isAllSelect) {
            ivDeleteCheck.setImageResource(R.drawable.ic_has_check)
            ivSureCheck.setImageResource(R.drawable.ic_has_check)
        } else {
            ivSureCheck.setImageResource(R.drawable.ic_un_check)
            ivDeleteCheck.setImageResource(R.drawable.ic_un_check)
        }
        if (totalPrice != 0.0) {
            var result = df.format(totalPrice)
            // Prepends "0" when the formatted text starts with a dot, so ".5" becomes "0.5".
            if (result.substring(0, 1) == ".") {
                result = "0$result"
            }
            tvTotalPrice.text = "￥${result}"
        } else {
            tvTotalPrice.text = "￥0"
        }
    }

    /**
     * Only rows with goods_status 1 are changed, and each is set to the opposite of the old
     * isAllSelect. That old value is read inside the loop before the flag is flipped. For example,
     * when the flag is false, every row becomes selected and its price × goods_num is summed, and
     * then the flag becomes true.
     */
    private fun checkAll() {
        val data = adapter.data
        var totalPrice = 0.0
        data.forEachIndexed { _, item ->
            if (item.goods_status == 1) {
                item.isSelect = !isAllSelect
                if (!isAllSelect) {
                    totalPrice = add(totalPrice, item.price.toDouble() * item.goods_num)
                }
            }
        }
        isAllSelect = !isAllSelect
        // Passes the same list back to the adapter so that every row redraws its check state.
        adapter.setNewData(data)
        if (isAllSelect) {
            ivDeleteCheck.setImageResource(R.drawable.ic_has_check)
            ivSureCheck.setImageResource(R.drawable.ic_has_check)
            var result = df.format(totalPrice)
            if (result.substring(0, 1) == ".") {
                result = "0$result"
            }
            tvTotalPrice.text = "￥${result}"
        } else {
            ivSureCheck.setImageResource(R.drawable.ic_un_check)
            ivDeleteCheck.setImageResource(R.drawable.ic_un_check)
            tvTotalPrice.text = "￥0"
        }
    }

    private fun deleteSingle(list: List<ShopCarBean>, index: Int) {
        // Deletes one row by its cart_id, with a one-element index list for the presenter.
        val cartId = list[index].cart_id.toString()
        presenter.deleteGoods(cartId, mutableListOf(index))
    }

    private fun delete() {
        val data = adapter.data
        var cartId: String = ""
        val index = mutableListOf<Int>()
        // Collects the comma-joined ids and the positions of the selected rows. When nothing is
        // selected, no request is sent.
        data.forEachIndexed { i, item ->
            if (item.isSelect) {
                cartId += item.cart_id
                cartId += ","
                index.add(i)
            }
        }
        if (cartId != "") {
            cartId = cartId.substring(0, cartId.length - 1)
            presenter.deleteGoods(cartId, index)
        }
    }

    override fun getGoodsList(bean: MutableList<ShopCarBean>?) {
        adapter.setNewData(bean)
    }

    override fun changeSuccess(code: Int, message: String?, position: Int, num: Int) {
        // Only code 200 stores the new quantity at the reported position and recomputes the total
        // over the selected rows. Any other code shows the server message.
        if (code == 200) {
            val data = adapter.data as MutableList<ShopCarBean>
            data[position].goods_num = num
            adapter.notifyItemChanged(position)
            var totalPrice = 0.0
            data.forEachIndexed { _, item ->
                if (item.isSelect) {
                    totalPrice = add(totalPrice, item.price.toDouble() * item.goods_num)
                }
            }
            totalPrice.toString().loge()
            if (totalPrice != 0.0) {
                tvTotalPrice.text = "￥${df.format(totalPrice)}"
            } else {
                tvTotalPrice.text = "￥0"
            }
        } else {
            toast(message!!)
        }
    }

    override fun deleteSuccess(code: Int, message: String?, indexS: MutableList<Int>?) {
        // After a successful delete, the whole list is reloaded through getGoods, which ends in
        // getGoodsList. Then the select-all icons, the total and isAllSelect are reset, because
        // nothing is selected in the fresh list.
        if (code == 200) {
            presenter.getGoods()
            ivSureCheck.setImageResource(R.drawable.ic_un_check)
            ivDeleteCheck.setImageResource(R.drawable.ic_un_check)
            tvTotalPrice.text = "￥0"
            isAllSelect = false
        } else {
            toast(message!!)
        }
    }

    /**
     * 计算
     */
    fun add(v1: Double, v2: Double): Double {
        // Converts both doubles to exact BigDecimal values, adds them and converts the sum back to
        // Double. checkSingle, checkAll and changeSuccess all build their totals with this method.
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        return b1.add(b2).toDouble()
    }

}
