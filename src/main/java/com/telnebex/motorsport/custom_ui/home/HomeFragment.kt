/*
 * Builds the home tab: a store image banner, a rotating activity headline, course reminders, a
 * product grid, up to two nearby stores, a greeting that depends on the hour, and an unread
 * message badge. The presenter sends results back through the HomeCollection.View callbacks, and
 * each callback fills only its own views. getHomeData stores the whole HomeBean, which the nearby
 * store click handlers read later. The inherited isFirst flag decides whether a request shows the
 * full-page LoadSir state or a loading dialog. initView must build the adapters before
 * initListener attaches their click listeners.
 */
package com.telnebex.motorsport.custom_ui.home

import com.telnebex.motorsport.api.FactoryInters
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.permissions.Permission
import com.luck.picture.lib.permissions.RxPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.ImageLoad
import com.telnebex.base.util.StatusBarHelper
import com.telnebex.base.view.loadsir.EmptyCallback
import com.telnebex.base.view.loadsir.LoadingCallback
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.HomeBean
import com.telnebex.motorsport.bean.home.HomeSystemMsgBean
import com.telnebex.motorsport.bean.home.NearbyStoreBean
import com.telnebex.motorsport.bean.mine.PlanResultBean
import com.telnebex.motorsport.custom_presenter.home.HomeCollection
import com.telnebex.motorsport.custom_ui.home.adapter.HomeReMindAdapter
import com.telnebex.motorsport.custom_ui.home.adapter.HomeShopAdapter
import com.telnebex.motorsport.custom_ui.home.msg.HomeMsgActivity
import com.telnebex.motorsport.custom_ui.home.news.NewsOneActivity
import com.telnebex.motorsport.custom_ui.home.sale.MoreRoomActivity
import com.telnebex.motorsport.custom_ui.home.sale.SalesRoomActivity
import com.telnebex.motorsport.custom_ui.home.sport_course.SportCourseActivity
import com.telnebex.motorsport.custom_ui.home.sport_shop.SportShopActivity
import com.telnebex.motorsport.custom_ui.map.MapActivity
import com.telnebex.motorsport.custom_ui.mine.ZxingActivity
import com.telnebex.motorsport.custom_ui.mine.adviser.MineAdviserActivity
import com.telnebex.motorsport.custom_ui.mine.data.SportDataActivity
import com.telnebex.motorsport.custom_ui.mine.im.FriendsActivity
import com.telnebex.motorsport.custom_ui.sport.plan.InformationCollectActivity
import com.telnebex.motorsport.custom_ui.sport.plan.PlanCreateActivity
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.HomeRecycleGridDivider
import com.telnebex.motorsport.util.TextSwitcherAnimation
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadRound
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

import io.reactivex.functions.Consumer

import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_home.*

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers

class HomeFragment : BaseMvpFragment<HomeCollection.View, HomeCollection.Presenter>(), HomeCollection.View {

    private lateinit var homeReMindAdapter: HomeReMindAdapter
    private lateinit var homeShopAdapter: HomeShopAdapter
    /**
     * Wraps the fragment's root view so the loading, empty and success pages can replace the
     * content; it is assigned in onCreateView.
     */
    private lateinit var loadService: LoadService<*>
    /**
     * Last home payload received, or null until the first response; the nearby store clicks index
     * into its store list.
     */
    private var homeBean: HomeBean? = null
    /**
     * Running total for the message badge, rebuilt from zero on each resume across two chained
     * presenter replies.
     */
    var count = 0
    /**
     * Created on the first payload that has activities; later payloads reuse it through the
     * isInitialized check in getHomeData.
     */
    private lateinit var textSwitcherAnimation: TextSwitcherAnimation

    override fun getLayout(): Int {
        return R.layout.fragment_home
    }

    override fun initPresenter(): HomeCollection.Presenter {
        return HomeCollection.Presenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class inflates the layout; the result is handed to LoadSir, whose container
        // becomes the view the fragment actually returns.
        val result = super.onCreateView(inflater, container, savedInstanceState)
        loadService = LoadSir.getDefault().register(result!!) {
            // 点击重试回调
            loadService.showCallback(LoadingCallback::class.java)
            // The retry callback shows the loading page and then requests the data again; a
            // success or failure callback later replaces that page.
            getHomeData()
        }
        return loadService.loadLayout
    }

    override fun initData() {

    }

    override fun initView() {
        StatusBarHelper.setStatusBarViewHeight(context, statusBar, StatusBarHelper.getStatusBarHeight(context))

        tvUserHello.text = "Hi, 渝宝宝 " + getTime() + "！"
        initBanner()
        initReMind()
        initShop()
        // Starts three independent requests: the home payload, a reminder request and the version
        // check.
        getHomeData()
        presenter.remind()
        presenter.appVersion()
    }

    /**
     * Public so callers outside this class, such as the retry callback, can reload the page
     * through a single entry point.
     */
    fun getHomeData() {
        presenter.getHomeData()
    }

    @SuppressLint("SetTextI18n")
    fun setUserName(name: String?) {
        // A null name leaves the current greeting unchanged.
        name?.let {
            tvUserHello.text = "Hi, $it " + getTime() + "！"
        }
    }

    override fun initListener() {
        // The switcher asks this factory for its child views; every child is a single-line, 11sp
        // text box 41dp tall.
        tvActTitle.setFactory {
            val tv = TextView(context)
            //设置显示文本的属性
            tv.gravity = Gravity.CENTER_VERTICAL
            //最大显示一行
            tv.maxLines = 1
            //设置文本样式
            tv.textSize = 11f
            tv.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(context, 41f)
            )
            return@setFactory tv
        }
        onClickListener()

        // Pull-to-refresh reloads the data, and a one-second timer stops the spinner when it
        // completes, whether or not the response has arrived by then.
        srl.setOnRefreshListener {
            getHomeData()
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {
                        override fun onCompleted() {
                            srl.isRefreshing = false
                        }

                        override fun onError(e: Throwable?) {

                        }

                        override fun onNext(t: Long?) {

                        }

                    })

        }
        ivMsg.clickWithTrigger {
            startAct(HomeMsgActivity::class.java)
        }
        ivZxing.clickWithTrigger {
            // Requests the camera permission at runtime; the scanner opens only if it is granted,
            // otherwise a toast asks the user to enable it.
            RxPermissions(activity!!)
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe(Consumer<Permission> { permission ->
                        if (permission.granted) {
                            startAct(ZxingActivity::class.java)
                        } else {
                            Toast.makeText(context, "获取相机权限失败，请去权限中心打开相机权限", Toast.LENGTH_SHORT).show()
                        }
                    })
        }
        // Opens the product detail web page, using the shop_id of the tapped item as the id query
        // parameter.
        homeShopAdapter.setOnItemClickListener { _, _, position ->
            val bean = homeShopAdapter.data[position]
            val id = bean.shop_id
            WebActivity.start(activity, FactoryInters.Commodity_details + "?id=$id")
        }
    }

    private fun onClickListener() {
        tvHomeShop.clickWithTrigger {
            startActivity(Intent(context, SportShopActivity::class.java))
        }
        tvHomeNews.clickWithTrigger {
            startAct(NewsOneActivity::class.java)
        }
        tvHomeCourse.clickWithTrigger {
            startAct(SportCourseActivity::class.java)
        }
        tvSportPlan.clickWithTrigger {
            // Shows the dialog before the plan request; getPlanData then picks which screen opens.
            loadingDialog.show()
            presenter.planCollectionResults()
        }
        tvAdviser.clickWithTrigger {
            startAct(MineAdviserActivity::class.java)
        }
        tvDateCenter.clickWithTrigger {
            startAct(SportDataActivity::class.java)
        }
        tvDynamicFitness.clickWithTrigger {
            startAct(FriendsActivity::class.java)
        }
        tvMineRoom.clickWithTrigger {
            SalesRoomActivity.toSalesRoom(context)
        }
        tvMoreShop.clickWithTrigger {
            startAct(MoreRoomActivity::class.java)
        }
        // Both nearby store rows read homeBean, filled by getHomeData, and open the store page
        // with the id of the first or second entry in its store list.
        llNearShop1.clickWithTrigger {
            val id = homeBean!!.store[0].id.toString()
            SalesRoomActivity.toSalesRoom(context, id)
        }
        llNearShop2.clickWithTrigger {
            val id = homeBean!!.store[1].id.toString()
            SalesRoomActivity.toSalesRoom(context, id)
        }
    }

    /**
     * Opens the map screen with the nearby store list the presenter returned, passed on as it is.
     */
    override fun getNearbyStoreList(bean: List<NearbyStoreBean>?) {
        MapActivity.start(context, "附近健身房", bean)
    }

    /**
     * A null payload still marks the first load as done and shows the success page, leaving every
     * section empty.
     */
    override fun getHomeData(data: HomeBean?) {
        homeBean = data
        data?.let {
            banner.run {
                //设置显示图片
                if (data.store_img.size > 0) {
                    // The placeholder image hides once there is at least one banner image; looping
                    // is enabled only with two or more, so a single image does not cycle.
                    ivImgPlace.visibility = View.GONE
                }
                if (data.store_img.size > 1) {
                    banner.setCanLoop(true)
                }
                setPages(data.store_img, object : MZHolderCreator<BannerViewHolder> {
                    override fun createViewHolder(): BannerViewHolder {
                        return BannerViewHolder()
                    }
                })
            }
            // Pausing and then starting restarts the banner's autoplay with the pages just set.
            banner.pause()
            banner.start()
            if (data.acty.size > 0) {
                // Shows the first activity name right away; the animation rotates through the
                // others.
                tvActTitle.setText(data.acty[0].acty_name)
                if (this::textSwitcherAnimation.isInitialized) {
                    textSwitcherAnimation.setTexts(data.acty)
                    textSwitcherAnimation.start()
                } else {
                    textSwitcherAnimation = TextSwitcherAnimation(tvActTitle, data.acty)
                    textSwitcherAnimation.create()
                }
                tvActTitle.clickWithTrigger {
                    // Resolves the activity currently on screen by taking the animation's marker
                    // modulo the list size, so a marker past the end wraps round; for example,
                    // marker 7 with 3 activities selects index 1.
                    val acty = data.acty[textSwitcherAnimation.marker % data.acty.size]
                    WebActivity.start(context, acty.acty_name, acty.acty_url)
                }
            }
            llReMind.visibility = if (data.course.size > 0) View.VISIBLE else View.GONE
            if (data.course.size > 0) {
                homeReMindAdapter.setNewData(data.course)
            }
            // The type flag pairs with initShop's span lookup on a 30-span grid. With fewer than
            // five products every item gets type 1 and two share a row. With five or more, the
            // first three get type 0 and fill one row of three, and the rest fill rows of two; for
            // example, 7 products give rows of 3, 2 and 2.
            if (data.shop.size > 0) {
                if (data.shop.size < 5) {
                    for (bean in data.shop) {
                        bean.type = 1
                    }
                } else {
                    for (index in 0 until data.shop.size) {
                        data.shop[index].type = if (index < 3) 0 else 1
                    }
                }
                homeShopAdapter.setNewData(data.shop)
            }
            // Only the first two stores are shown; any further entries are ignored.
            llNearShop.visibility = if (data.store.size > 0) View.VISIBLE else View.GONE
            val store = data.store
            if (data.store.size > 0) {
                tvNearShop1.text = store[0].store_name
                tvNearShopAddress1.text = store[0].address
                ivNearShop1.loadRound(store[0].image, 2)
            }
            if (data.store.size > 1) {
                llNearShop2.visibility = View.VISIBLE
                tvNearShop2.text = store[1].store_name
                tvNearShopAddress2.text = store[1].address
                ivNearShop2.loadRound(store[1].image, 2)
            } else {
                // INVISIBLE rather than GONE keeps the second slot's space, so a lone first store
                // stays the same width.
                llNearShop2.visibility = View.INVISIBLE
            }
        }
        // After the first response, later requests show the dialog instead of the full-page
        // loading state, and failures no longer switch to the empty page.
        isFirst = false
        loadService.showSuccess()
    }

    /**
     * Type 0 is the reply to staffInfo(0), sent from onResume. It adds the fans, comment, praise,
     * shop and system counts and then asks for staffInfo(1). Type 1 adds the friend count and
     * draws the badge, which is hidden when the total is zero. A total above 99 is shown as 99;
     * for example, 60 + 50 becomes 110, which displays as 99.
     */
    override fun getMessageList(data: HomeSystemMsgBean?, type: Int) {
        data?.let {
            if (type == 0) {
                count += it.fans + it.comment + it.praise + it.shop + it.system
                presenter?.staffInfo(1)
            } else {
                count += it.friend
                tvMsgCount.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
                if (count > 99) {
                    count = 99
                }
                tvMsgCount.text = count.toString()
            }
        }
    }

    override fun getPlanData(data: PlanResultBean?) {
        // With no collection results the user goes to information collection first; otherwise the
        // whole result is passed as the "data" extra to the plan screen.
        if (data?.collection_results == null) {
            startAct(InformationCollectActivity::class.java)
        } else {
            val intent = Intent(context, PlanCreateActivity::class.java)
            intent.putExtra("data", data as Serializable)
            startAct(intent)
        }
    }

    override fun getVerSion(code: Int, message: String?, version: String?) {
        // Only a 200 reply is checked. The server's version string is parsed as an Int and
        // compared with the local version code. The dialog that follows cannot be dismissed by an
        // outside touch or the back key, and its cancel listener does nothing.
        if (code == 200) {
            val version1 = getVersionCode()
            if (version1 < version!!.toInt()) {
                XPopup.Builder(context)
                        .dismissOnTouchOutside(false)
                        .autoDismiss(false)
                        .dismissOnBackPressed(false)
                        .hasShadowBg(true)
                        .asConfirm("提示", "有新版本更新", "", "立即下载",
                                OnConfirmListener {
                                    toUpdate()
                                }, OnCancelListener {
                                }, true)
                        .show()
            }
        }
    }

    override fun showLoading() {
        // The first load relies on the LoadSir loading page instead of the dialog.
        if (!isFirst)
            loadingDialog.show()
    }

    /**
     * Inner so that it can use the fragment's context and activity. createView must run before
     * onBind, because it stores the ImageView that onBind loads into.
     */
    inner class BannerViewHolder : MZViewHolder<HomeBean.StoreImgBean> {
        var imageView: ImageView? = null
        override fun onBind(context: Context?, position: Int, data: HomeBean.StoreImgBean?) { // 数据绑定
            // Falls back to the no-data drawable when the image cannot be shown; a tap opens the
            // banner's url in the web screen.
            ImageLoad.load(this@HomeFragment.context, imageView, data?.image, R.drawable.ic_base_no_data)
            imageView?.clickWithTrigger {
                WebActivity.start(activity, data?.url)
            }
        }

        override fun createView(context: Context?): View { // 返回页面布局
            val view = LayoutInflater.from(this@HomeFragment.context).inflate(R.layout.banner_image, null)
            imageView = view.findViewById<View>(R.id.banner_image) as ImageView
            return view
        }
    }

    override fun requestException(ex: ApiException?) {
        super.requestException(ex)
        // A failure before any successful load shows the empty page, whose retry reloads the data;
        // later failures keep the current content.
        if (isFirst)
            loadService.showCallback(EmptyCallback::class.java)
    }

    private fun initNearShop() {

    }

    private fun initBanner() {
        banner.setIndicatorRes(R.drawable.shape_banner_uns, R.drawable.shape_banner_s)
        // Autoplay advances every 5000 ms; onStop pauses it and onResume starts it again.
        banner.setDelayedTime(5000)
    }

    private fun initReMind() {
        // Horizontal reminder list with a 10dp white divider between cards.
        rvReMind.layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        rvReMind.addItemDecoration(DividerDecoration(
                ContextCompat.getColor(context, R.color.white),
                DisplayUtil.dip2px(context, 10f), 0, 0))
        homeReMindAdapter = HomeReMindAdapter(R.layout.item_home_re_mind)
        rvReMind.adapter = homeReMindAdapter
    }

    private fun initShop() {
        // Nested scrolling is off so that the grid scrolls together with its parent instead of on
        // its own.
        rvGoods.isNestedScrollingEnabled = false
        val layoutManager = GridLayoutManager(context, 30, GridLayout.VERTICAL, false)
        rvGoods.layoutManager = layoutManager
        rvGoods.addItemDecoration(HomeRecycleGridDivider(context))
        homeShopAdapter = HomeShopAdapter()
        rvGoods.adapter = homeShopAdapter
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Of the 30 spans, view type 0 takes 10 (three per row) and any other type takes
                // 15 (two per row).
                return if (homeShopAdapter.getItemViewType(position) == 0) {
                    10
                } else {
                    15
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        banner?.pause()
    }

    override fun onResume() {
        super.onResume()
        banner?.start()
        // Resetting the count before staffInfo(0) keeps totals from adding up across resumes; the
        // type 0 reply then chains the type 1 request.
        count = 0
        presenter?.staffInfo(0)
    }

    /**
     * Hours 1 to 5 and 6 to 17 each get their own greeting; hour 0 and hours 18 to 23 keep the
     * default evening greeting.
     */
    private fun getTime(): String {
        val d = Date()
        val h = d.hours
        var m = "晚上好"
        if (h in 1..5) {
            m = "深夜好"
        } else {
            if (h in 6..17) {
                m = "白天好"
            }
        }
        return m
    }
}
