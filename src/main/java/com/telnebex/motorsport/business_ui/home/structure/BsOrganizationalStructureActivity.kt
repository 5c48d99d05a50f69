/*
 * Shows a brand's stores and their staff as a three-level list. initView asks the presenter for
 * the data through contractListr(), and the presenter answers through getStructureData. That
 * callback flattens the bean into a one-root tree with getListData and binds a new
 * BsStructureAdapter to the RecyclerView. Each callback replaces both the adapter and the layout
 * manager, so a repeated answer redraws the whole tree.
 */
package com.telnebex.motorsport.business_ui.home.structure

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.MultipleItem0
import com.telnebex.motorsport.bean.MultipleItem1
import com.telnebex.motorsport.bean.MultipleItem2
import com.telnebex.motorsport.bean.bussiness.OrganizationalStructureBean
import com.telnebex.motorsport.business_presenter.OrganizationalStructureCollection
import com.telnebex.motorsport.business_ui.home.structure.adapter.BsStructureAdapter

/**
 * Describe:组织架构
 */
class BsOrganizationalStructureActivity : BaseMvpActivity<OrganizationalStructureCollection.View, OrganizationalStructureCollection.Presenter>(),
    OrganizationalStructureCollection.View {
    override fun initPresenter(): OrganizationalStructureCollection.Presenter {
        return OrganizationalStructureCollection.Presenter()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {
        presenter.contractListr()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_organizational_structure
    }

    /**
     * Assigned only in getStructureData, so reading it before the presenter answers throws.
     */
    private lateinit var bsStructureAdapter: BsStructureAdapter

    override fun getStructureData(data: OrganizationalStructureBean?) {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        bsStructureAdapter = BsStructureAdapter(getListData(data))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = bsStructureAdapter
    }

    // Builds the brand -> store -> staff tree
    private fun getListData(it: OrganizationalStructureBean?): MutableList<MultiItemEntity> {
        val list = mutableListOf<MultiItemEntity>()

        val city0 = MultipleItem0()
        city0.name = it?.brand_name
        // The store count is forced with !!, so a null bean or a null store list throws here
        // instead of giving an empty tree. Example: two stores with three and zero staff give one
        // root, two store nodes and three staff leaves.
        for (index1 in 0 until it?.store?.size!!) {
            val city1 = MultipleItem1()

            city1.name = it.store[index1].store_name
            for (index2 in 0 until it.store[index1].staff.size) {
                val city2 = MultipleItem2()
                city2.name = it.store[index1].staff[index2].real_name

                city1.addSubItem(city2)
            }
            city0.addSubItem(city1)
        }
        list.add(city0)
        return list
    }

}
