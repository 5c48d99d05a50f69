/*
 * Lists go-out applications for a chosen date and lets the user approve one, or end one with the
 * current address. Picking a date re-queries attendanceOutList, and the results fill the adapter
 * through getApplyList. Tapping a row button stores its out_id. Agree calls approvalStart at once,
 * while disagree requests location permission and starts the location service; MyLocationListener
 * then calls approvalEnd asynchronously. The location listener is registered in initData and must
 * be unregistered in onDestroy. Presenter outcomes reach the user as toasts through updateSuccess.
 */
package com.telnebex.motorsport.business_ui.home.check_time

import android.Manifest

import androidx.fragment.app.FragmentActivity

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.luck.picture.lib.permissions.RxPermissions
import com.telnebex.baidu.LocationService
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.App
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.ApplyOutBean
import com.telnebex.motorsport.business_presenter.MineApplyOutCollection
import com.telnebex.motorsport.business_ui.home.check_time.adapter.BsMineApplyAdapter
import com.telnebex.motorsport.util.ext.toast
import com.telnebex.motorsport.view.calendar.listener.OnDateClickListener

import kotlinx.android.synthetic.main.activity_bs_mine_apply.*

import org.joda.time.DateTime

/**
 *  @Description B端 我的申请界面，替游玩申请外出
 */
class BsMineApplyActivity :
    BaseMvpActivity<MineApplyOutCollection.View, MineApplyOutCollection.Presenter>(),
    MineApplyOutCollection.View {
    override fun initPresenter(): MineApplyOutCollection.Presenter =
        MineApplyOutCollection.Presenter()

    override fun initData() {
        // The service comes from the application object, so it outlives this screen; the listener
        // added here keeps this activity reachable until onDestroy removes it.
        locationService = (application as App).locationService
        locationService?.registerListener(myListener)
    }

    override fun onDestroy() {
        locationService?.unregisterListener(myListener)
        super.onDestroy()
    }

    override fun initView() {
        val time = DateTime.now()
        tvWeek.text = time.toString("yyyy-MM")
        weekView.setStartDate(DateTime())

        mineApplyAdapter = BsMineApplyAdapter(R.layout.item_bs_mine_apply)
        easyRecyclerView.adapter = mineApplyAdapter
        // The initial query uses today's date in full Constant.FORMAT, just as a later date click
        // does.
        presenter.attendanceOutList(time.toString(Constant.FORMAT))


    }

    override fun getContentViewId(): Int =
        R.layout.activity_bs_mine_apply

    var locationService: LocationService? = null

    override fun initListener() {
        //        监听日期变化
        weekView.setOnDateClickListener(object : OnDateClickListener {
            override fun onDateClick(time: DateTime) {
                tvWeek.text = time.toString("yyyy-MM")
                presenter.attendanceOutList(time.toString(Constant.FORMAT))
            }
        })

        // The out_id written here is read later by the location callback, so tapping another row
        // before a location arrives makes approvalEnd use that newer row's id.
        mineApplyAdapter.setOnItemChildClickListener { adapter, view, position ->
            out_id =(adapter.data as MutableList<ApplyOutBean>)[position].out_id

            when (view.id) {
                // Timestamps are Unix seconds: 1700000000123 ms divided by 1000 becomes
                // "1700000000".
                R.id.tvAgree -> {
//                    允许外出
                    presenter.approvalStart(out_id, (System.currentTimeMillis() / 1000).toString())
                }
                // This branch only starts locating; the outing is ended from MyLocationListener
                // once an address arrives.
                R.id.tvDisAgree -> {
//                    获取定位后结束外出
                    RxPermissions(activity as FragmentActivity)
                        .requestEach(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        .subscribe { permission ->
                            if (permission.granted) {
                                // requestEach emits once per permission, so with both granted the
                                // service is configured and started twice, and each denied one
                                // shows its own toast.
                                locationService?.run {
                                    setLocationOption(defaultLocationClientOption)
                                    start()
                                }

                            } else toast("获取定位权限失败，请去权限中心打开定位权限")
                        }
                }
            }
        }
    }


    /**
     * Holds the tapped row's id between the click and the location callback; it stays 0 until a
     * row is tapped.
     */
    private var out_id = 0

    override fun getApplyList(data: MutableList<ApplyOutBean>?) {
        isFirst = false
        // The whole list is replaced rather than appended, so each date shows only its own
        // results.
        mineApplyAdapter.setNewData(data)
    }

    override fun updateSuccess(code: Int, message: String?) {
        // A null message is shown as an empty toast.
        toast(message ?: "")
    }

    private lateinit var mineApplyAdapter: BsMineApplyAdapter

    /**
     * A single instance is kept so the same object is both registered and unregistered.
     */
    private val myListener = MyLocationListener()

    /**
     * Handles location results from the Baidu SDK.
     */
    inner class MyLocationListener : BDLocationListener {
        // A null location or an empty address only toasts. A non-empty address ends the outing,
        // timestamped when the location arrives rather than when the button was tapped.
        override fun onReceiveLocation(location: BDLocation?) {
            if (location != null) {
                if (location.address.address=="") toast("无法获取到当前地址,请打开gps") else {
                    presenter.approvalEnd(out_id,(System.currentTimeMillis() / 1000).toString(),location.address.address)
                }
            }else{
                toast("无法获取到当前地址,请打开gps")
            }
        }

    }
}
