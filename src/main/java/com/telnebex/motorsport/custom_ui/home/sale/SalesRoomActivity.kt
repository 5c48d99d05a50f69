/*
 * Shows one store's page. The page has a header with the store's image, contact and location, a
 * list of its branch addresses, and sections of league courses, coaches and videos, each hidden
 * when empty. The store id arrives as an intent extra, presenter.brand fetches the page, and the
 * presenter answers through getRoom; a tap on a video calls presenter.DynamicInfo, whose answer
 * arrives in getInfo. The first load uses a LoadSir page around the scroll view, whose error state
 * retries the fetch, while later requests show the loading dialog, with isFirst telling the two
 * apart. Most store buttons pass the id from the loaded data, but the service and union buttons
 * pass the id from the intent.
 */
package com.telnebex.motorsport.custom_ui.home.sale

import com.telnebex.motorsport.api.FactoryInters
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager

import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.permissions.RxPermissions
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.StringUtil
import com.telnebex.base.view.loadsir.ErrorCallback
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.SalesRoomBean
import com.telnebex.motorsport.bean.home.SalesRoomListCommentBean
import com.telnebex.motorsport.bean.home.VideoInfoBean
import com.telnebex.motorsport.custom_presenter.home.SalesRoomBeanCollection
import com.telnebex.motorsport.custom_ui.home.act.ActListActivity
import com.telnebex.motorsport.custom_ui.home.adapter.HomeCoachAdapter
import com.telnebex.motorsport.custom_ui.home.coach.CoachDetailActivity
import com.telnebex.motorsport.custom_ui.home.coach.CoachListActivity
import com.telnebex.motorsport.custom_ui.home.dynamic_fitness.SearchVideoActivity
import com.telnebex.motorsport.custom_ui.home.msg.HomeMsgActivity
import com.telnebex.motorsport.custom_ui.home.sale.adapter.SalesRoomAdapter
import com.telnebex.motorsport.custom_ui.home.sale.adapter.SalesRoomAddressAdapter
import com.telnebex.motorsport.custom_ui.home.sale.reservation.ReservationActivity
import com.telnebex.motorsport.custom_ui.home.sale.union.UnionListActivity
import com.telnebex.motorsport.custom_ui.map.MapActivity
import com.telnebex.motorsport.custom_ui.mine.ZxingActivity
import com.telnebex.motorsport.custom_ui.mine.vip.BuyVipActivity
import com.telnebex.motorsport.custom_ui.video.VideoActivity
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.ext.Call
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadRound
import com.telnebex.motorsport.util.ext.toast

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_sales_room.*

class SalesRoomActivity : BaseMvpActivity<SalesRoomBeanCollection.View, SalesRoomBeanCollection.Presenter>(),
    SalesRoomBeanCollection.View {
    // Holds the intent's store id; only the presenter calls, tvInfoManage and ivLm read it, while
    // the other store buttons use the id in data.
    private var store_id: String? = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_sales_room
    }

    override fun initPresenter(): SalesRoomBeanCollection.Presenter {
        return SalesRoomBeanCollection.Presenter()
    }

    override fun initData() {
        // without a store_id extra (the card page's supported courses) the page is asked for with an empty one
        store_id = intent.getStringExtra("store_id") ?: ""
        // Wraps the scroll view so the first load can show a full-page state; the callback runs
        // when the user taps that page to retry, such as the error page set in requestException,
        // and shows the dialog before asking for the page again.
        loadService = LoadSir.getDefault().register(scrollView!!) {
            loading.show()
            presenter.brand(store_id)
        }
    }

    // Courses and videos both use SalesRoomAdapter; getRoom marks course items with type 1 and
    // video items with type 2.
    private lateinit var courseAdapter: SalesRoomAdapter

    private lateinit var coachAdapter: HomeCoachAdapter
    private lateinit var videoAdapter: SalesRoomAdapter
    private lateinit var addressAdapter: SalesRoomAddressAdapter

    private lateinit var loadService: LoadService<*>

    override fun initView() {
        courseAdapter = SalesRoomAdapter(context)
        gridCourse.adapter = courseAdapter

        rvCoach.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvCoach.isNestedScrollingEnabled = false
        coachAdapter = HomeCoachAdapter(R.layout.item_home_coach)
        rvCoach.adapter = coachAdapter

        videoAdapter = SalesRoomAdapter(context)
        gridVideo.adapter = videoAdapter

        rvAddress.layoutManager = LinearLayoutManager(context)
        addressAdapter = SalesRoomAddressAdapter(R.layout.item_sales_room_address)
        rvAddress.adapter = addressAdapter

        // First fetch of the page; its answer comes back in getRoom, or in requestException on
        // failure.
        presenter.brand(store_id)
    }


    override fun initListener() {
        ivBack.click {
            finish()
        }
        ivMsg.clickWithTrigger {
            startAct(HomeMsgActivity::class.java)
        }
        ivZxing.clickWithTrigger {
            // Asks for the camera on each tap; only a granted result opens the scanner, and a
            // refusal shows a toast.
            RxPermissions(activity!!).requestEach("android.permission.CAMERA")
                .subscribe { permission ->
                    if (permission.granted) {//判断拍照权限是否开启
                        startAct(ZxingActivity::class.java)
                    } else {
                        Toast.makeText(
                            context,
                            "获取相机权限失败，请去权限中心打开相机权限",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        }
        addressAdapter.setOnItemClickListener { adapter, _, i ->
            val bean = (adapter.data as MutableList<SalesRoomBean.StoreBean>)[i]
            MapActivity.start(context, "门店位置", bean)
        }
        // Child taps on a branch row: the call icon dials that branch, and any other child view
        // opens an outside map at the branch's coordinates and address.
        addressAdapter.setOnItemChildClickListener { adapter, view, position ->
            val list = adapter.data as MutableList<SalesRoomBean.StoreBean>
            if (view.id == R.id.ivCall) {
                Call(
                    this,
                    list[position].mobile
                )
            } else {
                openOutMap(
                    list[position].lat,
                    list[position].lng,
                    list[position].address
                )
            }
        }
        // Reads the store id from data set by getRoom, not from the intent id used by tvInfoManage
        // and ivLm.
        tvGroup.clickWithTrigger {
            val intent = Intent(activity, ReservationActivity::class.java)
            intent.putExtra("index", 0)
            intent.putExtra("store_id", data?.store_id.toString())
            startActivityForResult(intent, REQUEST)
        }
        tvSignUp.clickWithTrigger {
            val intent = Intent(context, ActListActivity::class.java)
            intent.putExtra("store_id", data?.store_id.toString())
            startAct(intent)
        }
        tvBuyCard.clickWithTrigger {
            val intent = Intent(context, BuyVipActivity::class.java)
            intent.putExtra("store_id", data?.store_id.toString())
            startAct(intent)
        }
        tvInfoManage.clickWithTrigger {
            val intent = Intent(context, CuteGirlServiceActivity::class.java)
            intent.putExtra("type",1)
            intent.putExtra("store_id",store_id)
            startAct(intent)
        }
        ivLm.clickWithTrigger {
            val intent = Intent(context, UnionListActivity::class.java)
            intent.putExtra("store_id",store_id)
            startAct(intent)
        }

        gridCourse.setOnItemClickListener { _, _, i, _ ->
            val item = courseAdapter.list[i] as SalesRoomListCommentBean
            val id = item.id
            val staff_id = item.staff_id
            val school_time = item.school_time
            // schedule_date is a number, which is turned into a date string in Constant.FORMAT
            // before it goes into the link.
            val date = StringUtil.timeFormat(
                item.schedule_date.toLong(),
                Constant.FORMAT
            )
            // Builds the course link by appending the values as plain query text, e.g. course 12,
            // staff 3 and store 5 give
            // ...?course_id=12&date=<date>&school_time=<time>&staff_id=3&store_id=5.
            WebActivity.start(
                activity, FactoryInters.courseName_M + "?course_id=" + id +
                        "&date=" + date + "&school_time=" + school_time +
                        "&staff_id=" + staff_id + "&store_id=" + data?.store_id
            )
        }
        tvMoreCourse.clickWithTrigger {
            val intent = Intent(activity, ReservationActivity::class.java)
            intent.putExtra("index", 0)
            intent.putExtra("store_id", data?.store_id.toString())
            startActivityForResult(intent, REQUEST)
        }
        coachAdapter.setOnItemClickListener{adapter,_,i->
            val intent = Intent(context, CoachDetailActivity::class.java)
            val bean = coachAdapter.data[i] as SalesRoomBean.CoachBean
            intent.putExtra("id",bean.id)
            intent.putExtra("store_id",data?.store_id)
            startAct(intent)
        }
        tvMoreCoach.clickWithTrigger {
            val intent = Intent(context, CoachListActivity::class.java)
            intent.putExtra("store_id",data?.store_id)
            startAct(intent)
        }
        // Only asks the presenter for the video's details by its numeric id; the player is opened
        // later from getInfo.
        gridVideo.setOnItemClickListener { adapter, view, i, l ->
            presenter.DynamicInfo(videoAdapter.list[i].id.toInt())
        }
        tvMoreVideo.clickWithTrigger {
            startAct(SearchVideoActivity::class.java)
        }

    }

    // Latest page answer from getRoom, null until the first one arrives; the store buttons read
    // their id from it.
    private var data:SalesRoomBean?=null
    override fun getRoom(data: SalesRoomBean?) {
        this.data = data
        // Only the first answer swaps the LoadSir page for the content; later answers only refresh
        // the views.
        if (isFirst) {
            loadService.showSuccess()
            isFirst = false
        }
        // Shows just the first carousel image; an empty or null carousel leaves the big image
        // unchanged.
        data?.carousel?.firstOrNull()?.let {
            ivBigSale.loadRound(Constant.IMAGE_URL + it)
        }
        data?.brand_info?.apply {
            //加载门店图片
            ivSale.loadRound(Constant.IMAGE_URL + image)
            tvSale.text = name
            tvShopMobile.text = "联系电话：${mobile}"
            tvShopAddress.text = "地址：${address}"
            tvIntro.text = intro.toString()
            // These click handlers are set again on every answer, so they always use the latest
            // brand info.
            ivShopCall.clickWithTrigger {
                Call(this@SalesRoomActivity, mobile)
            }
            ivShopLocation.clickWithTrigger {
                openOutMap(lat, lng, address)
            }
            rlShopInfo.clickWithTrigger {
                // Copies the brand's fields into a StoreBean so that the header opens the same map
                // screen as the branch rows.
                val bean = SalesRoomBean.StoreBean()
                bean.image = image
                bean.address = address
                bean.lat = lat
                bean.lng = lng
                bean.name = name
                bean.mobile = mobile
                MapActivity.start(context, "门店位置", bean)
            }
        }
        addressAdapter.setNewData(data?.store)
        //加载课程
        val list = ArrayList<SalesRoomListCommentBean>()
        // Each league course becomes a type 1 item; its ids and counts are turned into strings,
        // and order_num goes into total.
        data?.league_course?.forEach { course ->
            val bean = SalesRoomListCommentBean()
            bean.type = 1
            bean.id = course.c_id.toString()
            bean.name = course.name
            bean.logo = course.logo
            bean.course_type = course.course_type.toString()
            bean.number = course.number.toString()
            bean.staff_id = course.staff_id
            bean.schedule_date = course.schedule_date
            bean.school_time = course.school_time
            bean.total = course.order_num
            bean.schedule_id = course.schedule_id.toString()
            list.add(bean)
        }
        courseAdapter.refreshData(list)
        llCourseTitle.visibility = if (list.size == 0) View.GONE else View.VISIBLE

        //加载教练
        val coachList = ArrayList<SalesRoomListCommentBean>()
        coachAdapter.setNewData(data?.coach)
        llCoachTitle.visibility = if (data?.coach?.size==0) View.GONE else View.VISIBLE
        rvCoach.visibility = if (data?.coach?.size==0) View.GONE else View.VISIBLE

        // Each video becomes a type 2 item with its image as the logo; these items fill
        // videoAdapter through coachList.
        data?.video?.forEach { video ->
            val bean = SalesRoomListCommentBean()
            bean.type = 2
            bean.id = video.va_id
            bean.name = video.name
            bean.file_url = video.file_url
            bean.va_type = video.va_type
            bean.logo = video.image
            coachList.add(bean)
        }
        videoAdapter.refreshData(coachList)
        llVideoTitle.visibility = if (coachList.size == 0) View.GONE else View.VISIBLE

    }

    // Answer to DynamicInfo: a null answer shows a toast instead of opening the player.
    override fun getInfo(data: VideoInfoBean?) {
        if (data == null){
            toast(this,"获取视频资源失败")
            return
        }
        val intent = Intent(context,VideoActivity::class.java)
        intent.putExtra("data",data)
        startAct(intent)
    }



    override fun showLoading() {
        // During the first load the LoadSir page stands in for the dialog.
        if (!isFirst) loading.show()
    }

    override fun requestException(ex: ApiException?) {
        super.requestException(ex)
        // Before any success, the error page replaces the content, and tapping it runs the retry
        // set up in initData; after that only the base handling applies.
        if (isFirst) {
            loadService.showCallback(ErrorCallback::class.java)
        }
    }

    companion object {
        /**
         * Starts the page for one store; callers that give no id send the default empty string.
         */
        fun toSalesRoom(context: Context, store_id: String = "") {
            val intent = Intent(context, SalesRoomActivity::class.java)
            intent.putExtra("store_id", store_id)
            context.startActivity(intent)
        }
    }

}
