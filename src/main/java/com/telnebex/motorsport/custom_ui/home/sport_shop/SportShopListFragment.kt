/*
 * Shows one category's products as a two-column grid with an optional horizontal row of
 * sub-category chips, loading pages through the presenter. Constructor values are copied into the
 * arguments and read back in initData, which turns the sub-categories into TownTalkBean chips;
 * initView then picks the starting category and calls refreshDate. Results arrive in getGoodsList,
 * which clears the grid on page 1, appends later pages and advances page. The hosting
 * SportShopListActivity supplies the search text through its name field and calls refreshDate when
 * the user searches.
 */
package com.telnebex.motorsport.custom_ui.home.sport_shop

import com.telnebex.motorsport.api.FactoryInters
import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.RecycleGridDivider
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.community.TownTalkBean
import com.telnebex.motorsport.bean.home.SportShopListBean
import com.telnebex.motorsport.bean.home.SportShopTypeBean
import com.telnebex.motorsport.custom_presenter.home.SportShopCollection
import com.telnebex.motorsport.custom_ui.community.adapter.TownTalkTypeAdapter
import com.telnebex.motorsport.custom_ui.home.sport_shop.adapter.ShopProductAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_towntalk.*

/**
 * 运动商城 产品列表
 */
class SportShopListFragment(
    list: List<SportShopTypeBean.ChildrenBean>? = null,
    parent_category_id: Int = 0
) :
    BaseMvpFragment<SportShopCollection.View, SportShopCollection.Presenter>(),
    SportShopCollection.View {

    // The arguments keep what the constructor was given, so a fragment that the system rebuilds
    // through the no-argument constructor gets it back in initData.
    init {
        arguments = Bundle().apply {
            putSerializable("list", list as Serializable?)
            putInt("parent_category_id", parent_category_id)
        }
    }

    override fun initPresenter(): SportShopCollection.Presenter {
        return SportShopCollection.Presenter()
    }

    override fun initData() {
        list = requireArguments().getSerializable("list") as List<SportShopTypeBean.ChildrenBean>?
        parent_category_id = requireArguments().getInt("parent_category_id")
        // The chips built here are what initView uses to choose the starting category, so this
        // must already have run by then.
        if (list != null) {
            for (value in list!!) {
                val bean = TownTalkBean()
                // The category id is stored as a string and parsed back with toInt when a chip
                // becomes the filter.
                bean.setId(value.category_id.toString())
                bean.setName(value.name)
                bean.setSelect(false)
                typeList.add(bean)
            }
        }
    }

    override fun initView() {
        rvType.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        typeAdapter =
            TownTalkTypeAdapter(R.layout.item_town_talk_type)
        rvType.adapter = typeAdapter

        val width = DisplayUtil.dip2px(context, 15f)
        val height = DisplayUtil.dip2px(context, 17f)
        easyRecyclerView.setPadding(width, DisplayUtil.dip2px(context, 9f), width, height)

        //创建并设置Adapter
        easyRecyclerView.layoutManager = GridLayoutManager(context, 2)
        easyRecyclerView.addItemDecoration(RecycleGridDivider(DisplayUtil.dip2px(context, 15f)))
        recommendAdapter =
            ShopProductAdapter(R.layout.item_sport_shop)
        easyRecyclerView.adapter = recommendAdapter


        // With sub-categories, the first chip starts selected and filters the list; with none, the
        // parent category is used, e.g. an empty list and parent_category_id 7 request category 7.
        if (typeList.size > 0) {
            typeList[0].setSelect(true)
            category_id = typeList[0].id.toInt()

            typeAdapter.addData(typeList)
        } else {
            category_id = parent_category_id
        }


        refreshDate()


    }

    override fun initListener() {
        typeAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data
            // Exactly the tapped chip ends up selected; the adapter is then refreshed with the
            // same list, and goods are requested for its category with the current search text.
            for (i in data.indices) {
                (data[i] as TownTalkBean).isSelect = i == position
            }
            adapter.setNewData(data)

            category_id = (data[position] as TownTalkBean).id.toInt()

            presenter.goodsList(
                category_id,
                activity?.name,
                1,
                page
            )
        }


        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            val data = recommendAdapter.data
            // Opens the product detail page by appending the clicked item's goods_id as the id
            // query parameter to the Commodity_details address.
            WebActivity.start(
                activity,
                FactoryInters.Commodity_details + "?id=" + (data[position] as SportShopListBean).goods_id
            )
        }
    }

    /*************************
     *************************    网络请求  start
     *************************/
    override fun hotList(data: List<SportShopListBean>?) {}

    override fun getTypeList(data: List<SportShopTypeBean>?) {}

    override fun getGoodsList(data: List<SportShopListBean>?) {
        // page 1 means a fresh load: the loading indicator is hidden, the grid is cleared and the
        // load-more listener is attached again, so that scrolling to the end asks for the current
        // page.
        if (page == 1) {
            hideLoading()
            recommendAdapter.setNewData(null)
            //到底部加载更多
            recommendAdapter.setOnLoadMoreListener {
                presenter.goodsList(category_id, activity?.name, 0, page)
            }
        } else {
            easyRecyclerView.showRecycler()
        }
        data?.let { recommendAdapter.addData(it) }
        // Only later pages end a load-more cycle, for good when they bring nothing.
        if (page > 1) {
            if (data.isNullOrEmpty()) recommendAdapter.loadMoreEnd() else recommendAdapter.loadMoreComplete()
        }
        // Advancing after every response makes the next load-more ask for the following page:
        // refreshDate sets 1, its reply leaves page at 2, and the first load-more reply leaves it
        // at 3.
        page++
    }/*************************
     *************************    网络请求  end
     *************************/

    /*************************
     *************************    初始化数据方法
     *************************/
    /*
    刷新
    * */
    fun refreshDate(isFragment: Boolean = true) {
        // Only the search path passes false and gets the loading indicator; it is hidden again
        // when the page-1 result arrives.
        if (!isFragment) {
            showLoading()
        }
        page = 1
        presenter.goodsList(category_id, activity?.name, 1, page)
    }


    override fun getLayout(): Int {
        return R.layout.fragment_towntalk
    }


    /*************************
     *************************    初始化界面变量 start
     *************************/

    lateinit var typeAdapter: TownTalkTypeAdapter
    // These start with the constructor values and are replaced by the saved arguments in initData.
    var list: List<SportShopTypeBean.ChildrenBean>? = list
    var parent_category_id: Int = parent_category_id
    // The category currently filtering the grid; it is set in initView and on chip taps, and every
    // goods request uses it.
    var category_id = 0
    var typeList: MutableList<TownTalkBean> = ArrayList()
    private lateinit var recommendAdapter: ShopProductAdapter
    /*************************
     *************************    初始化界面变量 end
     *************************/

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast means this fragment can only attach to a SportShopListActivity; any other host
        // throws ClassCastException here.
        activity = context as SportShopListActivity
    }

    // Renamed getter avoids clashing with Fragment.getActivity()
    @get:JvmName("getActivity_2")
    var activity: SportShopListActivity? = null

}
