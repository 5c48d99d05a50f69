/*
 * Drives the sport shop home screen through SportShopCollection.Presenter: a category request
 * comes first, and its response builds the menu grid and then asks for the hot list and page 1 of
 * the recommended list. The presenter calls back into getTypeList, hotList and getGoodsList. Those
 * callbacks share the name, category_id and page fields with the search box and the load-more
 * listener. A search resets these fields and reloads both lists, and each recommended page
 * advances page by one. Menu taps open SportShopListActivity with the full category list, and
 * product taps open a details page in WebActivity.
 */
package com.telnebex.motorsport.custom_ui.home.sport_shop

import com.telnebex.motorsport.api.FactoryInters
import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.app.ActivityOptions
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.RecycleGridDivider
import com.telnebex.base.view.loadsir.ErrorCallback
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.SportShopListBean
import com.telnebex.motorsport.bean.home.SportShopTypeBean
import com.telnebex.motorsport.custom_presenter.home.SportShopCollection
import com.telnebex.motorsport.custom_ui.home.shopping_car.ShoppingCarActivity
import com.telnebex.motorsport.custom_ui.home.sport_shop.adapter.ShopProductAdapter
import com.telnebex.motorsport.custom_ui.home.sport_shop.adapter.SportShopMenuAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import kotlinx.android.synthetic.main.activity_sport_shop.*
import java.io.Serializable

/**
 * 首页运动商城
 */
class SportShopActivity : BaseMvpActivity<SportShopCollection.View, SportShopCollection.Presenter>(),
    SportShopCollection.View {
    /**
     * Holds every category from the last response, including those cut from the menu, so the list
     * screen can show them all; stays null until categories arrive.
     */
    var typeData: List<SportShopTypeBean>? = null  // 商品分类
    private var category_id = 0             // 商品分类
    private lateinit var menuAdapter: SportShopMenuAdapter    // 商城分类
    private lateinit var hotAdapter: ShopProductAdapter         //热门商品
    private lateinit var recommendAdapter: ShopProductAdapter    //推荐商品
    private lateinit var loadService: LoadService<*>    //加载服务
    /**
     * Search keyword sent with both product requests; reset to empty on each category load.
     */
    private var name = ""
    override fun initPresenter(): SportShopCollection.Presenter {
        return SportShopCollection.Presenter()
    }

    override fun initData() {
        // The retry action only re-requests categories, and that response restarts the whole chain
        // through getTypeList.
        loadService = LoadSir.getDefault().register(scrollView) {
            presenter.goodsCategory()
        }
    }

    override fun initView() {
        // Leaving for the list screen uses this callback so the shared search box is captured at
        // full opacity.
        this.setExitSharedElementCallback(TransitionCallBack())
        rvHot.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@SportShopActivity.context, 3)
            // Three columns, 8dp apart; false means no spacing is added along the outer edges.
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    DisplayUtil.dip2px(this@SportShopActivity.context, 8f),
                    false
                )
            )
        }
        hotAdapter = ShopProductAdapter(R.layout.item_sport_shop)
        rvHot.adapter = hotAdapter
        rvRecommend.apply {
            layoutManager = GridLayoutManager(this@SportShopActivity.context, 2)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            addItemDecoration(RecycleGridDivider(DisplayUtil.dip2px(this@SportShopActivity.context, 15f)))
        }
        recommendAdapter = ShopProductAdapter(R.layout.item_sport_shop)
        rvRecommend.adapter = recommendAdapter
        // Only categories are requested here; the product lists wait for getTypeList.
        presenter.goodsCategory()
    }

    override fun initListener() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Clearing the box only hides the keyboard and moves focus away; the lists are not
                // reloaded.
                if (p0.toString() == "") {
                    hideInputMethodManager(etSearch)
                    titleBar.requestFocus()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                llContent.requestFocus()
                hideInputMethodManager(v)
                name = v.text.toString()
                // A search drops any category filter and restarts at page 1, so getGoodsList
                // replaces the list rather than appending to it.
                category_id = -1
                page = 1
                presenter.hotList(name)
                presenter.goodsList(category_id, name, 0, page)
                loading.show()
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }
        // Position 4 is the "更多" tile that getTypeList adds when there are more than four
        // categories, and it opens the list at index 0. Any other tile opens the list at its own
        // index.
        gridView.setOnItemClickListener { parent, view, position, id ->
            if (position != 4) {
                toShopList(position)
            } else toShopList()
        }
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            var goods_id = (recommendAdapter.data[position] as SportShopListBean).goods_id
            WebActivity.start(
                activity, FactoryInters.Commodity_details + "?id=" + goods_id
            )
        }
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            var goods_id = (hotAdapter.data[position] as SportShopListBean).goods_id
            WebActivity.start(
                activity, FactoryInters.Commodity_details + "?id=" + goods_id
            )
        }
        ivToCar.clickWithTrigger {
            startAct(ShoppingCarActivity::class.java)
        }
    }

    /**
     * index picks the starting category in the list screen; the bundle pairs etSearch with the
     * transition name "search", and only API 21+ gets the animation.
     */
    private fun toShopList(index: Int = 0) {
        var intent = Intent(activity, SportShopListActivity::class.java)
        intent.putExtra("typeData", typeData as Serializable)
        intent.putExtra("index", index)
        if (Build.VERSION.SDK_INT >= 21) {
            val bundle =
                ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    etSearch,
                    "search"
                ).toBundle()
            startActivity(intent, bundle)
        } else {
            startActivity(intent)
        }
    }

    override fun getTypeList(data: List<SportShopTypeBean>?) {
        loadService.showSuccess()
        data?.let {
            val bean = SportShopTypeBean()
            // Example: with 6 categories the menu shows the first 4 plus a "更多" tile with
            // category_id -1, making 5 tiles, while typeData keeps all 6. With 3 categories the
            // menu shows just those 3.
            if (it.size > 4) {
                val newList = it.take(4).toMutableList()
                bean.name = "更多"
                bean.category_id = -1
                bean.icon = R.drawable.ic_shop_menu8
                newList.add(bean)
                menuAdapter = SportShopMenuAdapter(context, newList)
            } else {
                menuAdapter = SportShopMenuAdapter(context, it)
            }
            typeData = it
            gridView.adapter = menuAdapter
        }
        // The paging and filter reset happens even when data is null, so the product lists still
        // load.
        page = 1
        name = ""
        category_id = -1
        presenter.goodsList(category_id, name, 0, page)
        presenter.hotList(name)
    }

    override fun hotList(data: List<SportShopListBean>?) {
        hotAdapter.setNewData(data)
    }

    /**
     * Page 1 results replace the list and register the load-more listener. The counter is advanced
     * after each page, so the next load-more request asks for the following page.
     */
    override fun getGoodsList(data: List<SportShopListBean>?) {
        if (page == 1) {
            if (loading.isShow()) loading.dismiss()
            // Clearing before addData means a new search or reload replaces old results instead of
            // appending.
            recommendAdapter.setNewData(null)
            // The listener reads category_id, name and page when it fires, so after a search it
            // pages through the new results.
            recommendAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    presenter.goodsList(category_id, name, 0, page)
                }
            })
        } else {
            easyRecyclerView.showRecycler()
        }
        data?.let { recommendAdapter.addData(it) }
        // A load-more page completes, or ends the list when it brings nothing; a first-page reload does neither.
        if (page > 1) if (data.isNullOrEmpty()) recommendAdapter.loadMoreEnd() else recommendAdapter.loadMoreComplete()
        // Example: the page 1 result leaves page at 2, so load-more asks for page 2. If that
        // brings items, loadMoreComplete runs and page becomes 3; an empty page calls loadMoreEnd
        // but still increments page.
        page++
    }

    override fun requestException(ex: ApiException?) {
        super.requestException(ex)
        // The error layout replaces the registered scrollView only while isFirst is true; later
        // failures get only the inherited handling.
        if (isFirst) {
            loadService.showCallback(ErrorCallback::class.java)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_sport_shop
    }

    /**
     * Left empty; the search path shows its own loading view and getGoodsList dismisses it on page
     * 1.
     */
    override fun showLoading() {
    }

    /**
     * Forces the shared view fully opaque before the default snapshot is taken, so the exit
     * transition does not capture it faded.
     */
    class TransitionCallBack : SharedElementCallback() {
        override fun onCaptureSharedElementSnapshot(
            sharedElement: View?,
            viewToGlobalMatrix: Matrix?,
            screenBounds: RectF?
        ): Parcelable {
            sharedElement?.let {
                it.alpha = 1f
            }
            return super.onCaptureSharedElementSnapshot(
                sharedElement,
                viewToGlobalMatrix,
                screenBounds
            )
        }
    }
}
