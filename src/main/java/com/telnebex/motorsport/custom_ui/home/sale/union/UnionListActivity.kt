/*
 * Shows a store's alliances in a grid. initData reads store_id, initView asks the presenter for
 * allianceList, and getList binds the result through UnionAdapter. Tapping a cell opens
 * UnionDetailActivity with that item's all_id and the same store_id, and the detail screen loads
 * the entry itself.
 */
package com.telnebex.motorsport.custom_ui.home.sale.union

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.GridView

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.UnionDetailBean
import com.telnebex.motorsport.bean.home.UnionListBean
import com.telnebex.motorsport.custom_presenter.home.UnionCollection

class UnionListActivity : BaseMvpActivity<UnionCollection.View, UnionCollection.Presenter>(), UnionCollection.View {
    private var store_id: String? = ""
    override fun initPresenter(): UnionCollection.Presenter {
        return UnionCollection.Presenter()
    }

    override fun initListener() {

    }

    override fun initData() {
        store_id = intent.getStringExtra("store_id")
    }

    override fun initView() {
        presenter.allianceList(store_id)
    }

    override fun getList(data: MutableList<UnionListBean>?) {
        val adapter = UnionAdapter(context, data)
        findViewById<GridView>(R.id.gridView).adapter = adapter
        // The listener is set each time getList runs, so it always reads from the list the adapter
        // was built with.
        findViewById<GridView>(R.id.gridView).onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                startAct(Intent(context, UnionDetailActivity::class.java).apply {
                    putExtra("id", data!![position].all_id)
                    putExtra("store_id", store_id)
                })
            }

        }
    }

    /**
     * This screen asks only for the list, so detail results go unused.
     */
    override fun getDetail(data: UnionDetailBean?) {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_union_list
    }
}
