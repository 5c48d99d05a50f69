/*
 * Lets the user pick a health adviser from a grid and bind to them. The presenter's adviser list
 * arrives in getList, which builds the adapter. Grid taps mark a row through checkData, and the
 * button sends the selected row's st_id for binding. bindSuccess then either opens
 * MineAdviserActivity and closes this screen or shows the server message.
 */
package com.telnebex.motorsport.custom_ui.mine.adviser

import android.view.View
import android.widget.AdapterView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.AdviserBean
import com.telnebex.motorsport.bean.mine.SelectAdviserBean
import com.telnebex.motorsport.custom_presenter.mine.HealthAdviserCollection
import com.telnebex.motorsport.custom_ui.mine.adviser.adapter.SelectAdviserAdapter
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_select_adviser.*

class SelectAdviserActivity : BaseMvpActivity<HealthAdviserCollection.View, HealthAdviserCollection.Presenter>(), HealthAdviserCollection.View {

    override fun initPresenter(): HealthAdviserCollection.Presenter = HealthAdviserCollection.Presenter()

    override fun getContentViewId() = R.layout.activity_select_adviser

    override fun initData() {
    }

    override fun initView() {
        presenter.healthVisitor()
    }

    override fun initListener() {
        gridView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectAdviserAdapter.checkData(position)
            }
        }
        tvBtn.clickWithTrigger {
            // Ignores taps made before the list has arrived or when the list is empty.
            if (::selectAdviserAdapter.isInitialized && selectAdviserAdapter.list.size > 0) {
                // Takes the first selected row; with no row selected, the tap does nothing.
                val st_id = selectAdviserAdapter.list.firstOrNull { it.isSelect }?.st_id ?: return@clickWithTrigger
                presenter.bindHealthVisitor(st_id)
            }
        }
    }

    // Assigned in getList, so the grid click expects the list to have arrived.
    private lateinit var selectAdviserAdapter: SelectAdviserAdapter

    override fun getList(list: MutableList<SelectAdviserBean>?) {
        // A new adapter is made on each delivery, so earlier selections are dropped.
        selectAdviserAdapter = SelectAdviserAdapter(context, list)
        gridView.adapter = selectAdviserAdapter
    }

    override fun bindSuccess(code: Int, message: String?) {
        // 200 counts as bound; MineAdviserActivity then loads the new adviser itself.
        if (code == 200) {
            startAct(MineAdviserActivity::class.java)
            finish()
        } else {
            toast(this, message!!)
        }
    }

    override fun getMineAdviser(data: AdviserBean?) {

    }
}
