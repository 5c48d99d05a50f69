/*
 * Hosts a timed sport session: it reads course details from the launching intent, switches between
 * a preparation fragment and a main fragment through SportFragmentController, and feeds Baidu
 * location fixes to the main fragment. PrePareFinish from SportPrePareFragment brings up the main
 * fragment and its countdown page. checkPermission, reached from onActivityResult, starts location
 * and the main fragment's timer only when permission is granted and a location provider is on.
 * Fixes arrive in MyBDAbstractLocationListener, which sets isStartLocationClint, and onStop then
 * moves location into foreground mode with a notification. onDestroy releases the controller,
 * leaves foreground mode and detaches the listener.
 */
package com.telnebex.motorsport.custom_ui.sport.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClientOption
import com.luck.picture.lib.permissions.Permission
import com.luck.picture.lib.permissions.RxPermissions
import com.telnebex.baidu.LocationService
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.App
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_ui.map.NotificationUtils
import com.telnebex.motorsport.custom_ui.sport.main.util.SportFragmentController
import com.telnebex.motorsport.util.ext.toast

import io.reactivex.functions.Consumer

class SportMainActivity : BaseActivity(), SportPrePareFragment.PrePareListener {

    var name: String? = ""
    var durations: String? = ""
    var start_number = 0
    var course_id = 0
    /**
     * Session length in seconds, derived in initData from durations.
     */
    var sportTotalTime: Int = 0
    var weight = 0
    private var isExit = false

    /**
     * Assigned in initData; initView and PrePareFinish use it, so it must be set before either
     * runs.
     */
    lateinit var controller: SportFragmentController
    var parFragment: SportPrePareFragment? = null
    var mainFragment: SportMainFragment? = null
    /**
     * Becomes true once a fix arrives or foreground mode starts; onStop reads it to decide whether
     * to start the foreground notification.
     */
    private var isStartLocationClint = false

    /**
     * Request code for the system location settings screen; onActivityResult re-runs
     * checkPermission for it only when the result is not RESULT_OK.
     */
    private val REQUEST_CODE_LOCATION_SETTINGS = 0x20
    private var locationService: LocationService? = null
    private var notification: Notification? = null
    private var mNotificationUtils: NotificationUtils? = null
    /**
     * A single listener instance, so the same object can be unregistered in onDestroy.
     */
    private val myListener = MyBDAbstractLocationListener()
    override fun isTranslucent(): Boolean {
        return true
    }

    override fun initListener() {
        parFragment?.setPrePareLintener(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_sport_main
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            course_id = intent.getIntExtra("course_id", 0)
            start_number = intent.getIntExtra("start_number", 0)
            weight = intent.getIntExtra("weight", 0)
            name = intent.getStringExtra("name")
            durations = intent.getStringExtra("durations")
        }
        // A two-character suffix is stripped when present, e.g. "30分钟" becomes "30", so
        // sportTotalTime = 30 * 60 = 1800; text that is not a plain integer after this makes toInt
        // throw.
        if (durations?.contains("分钟")!!) {
            durations = durations!!.substring(0, durations!!.length - 2)
        }
        sportTotalTime = durations!!.toInt() * 60
        controller = SportFragmentController.getInstance(activity, R.id.flContent)
        locationService = (application as App).locationService
        // Registers the listener and tags the shared service's current option for sport use;
        // startBDLocation later replaces it with a fresh option from locationClientOption.
        locationService?.registerListener(myListener)
        val option = locationService?.option
        option?.setLocationPurpose(LocationClientOption.BDLocationPurpose.Sport)
        locationService?.setLocationOption(option)
    }

    override fun initView() {
        // Index 0 is cast to the preparation fragment and index 1 to the main fragment, so the
        // controller must hold them in that order.
        controller.showFragment(0)
        parFragment = controller.getFragment(0) as SportPrePareFragment
        mainFragment = controller.getFragment(1) as SportMainFragment

        initNotification()
    }

    private fun initNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationUtils = NotificationUtils(this)
            // From Android O a notification needs a channel, so the channel-aware helper builds
            // it; older versions use a plain Notification.Builder.
            notification = mNotificationUtils?.getAndroidChannelNotification("动力运动后台定位功能", "正在后台定位")?.build()
        } else {
            notification = Notification.Builder(activity)
                    .setContentTitle("动力运动后台定位功能")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("正在后台定位")
                    .setWhen(System.currentTimeMillis()).build()
        }
        notification?.defaults = Notification.DEFAULT_SOUND
    }


    /**
     * Applies the high-accuracy option and starts the shared location service.
     */
    private fun startBDLocation() {
        locationService?.apply {
            setLocationOption(locationClientOption)
            start()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK with request code 1 re-checks permissions; the settings screen is handled in
        // the other branch, so returning from it with RESULT_OK does nothing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> checkPermission()
            }
        } else if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            checkPermission()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkPermission() {
        val permissions = RxPermissions(activity)
        // requestEach emits one Permission per requested permission, so accept runs separately for
        // fine and coarse location.
        permissions.requestEach(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(object : Consumer<Permission> {
                    override fun accept(permission: Permission?) {
                        if (permission?.granted == true) {
                            // Location and the timer start only when a provider is on; otherwise
                            // the settings screen opens, and its result leads back here through
                            // onActivityResult.
                            if (isOPen(context)) {
                                startBDLocation()
                                mainFragment?.startTimer()
                                Toast.makeText(context, "开始计时", Toast.LENGTH_LONG).show()
                            } else {
                                this@SportMainActivity.toast("请打开位置信息获取精准定位")
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS)
                            }
                        } else {
                            // Any denied permission finishes the activity.
                            Toast.makeText(context, "获取定位失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG).show()
                            finish()
                        }
                    }
                })
    }

    /**
     * Called by the preparation fragment when it is done: hide all fragments, show the main one
     * and let it open the countdown page.
     */
    override fun PrePareFinish() {
        controller.hideFragments()
        controller.showFragment(1)
        mainFragment?.openCountDownPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared controller and leaves foreground location mode, then detaches the
        // listener before stopping the service.
        SportFragmentController.onDestroy()
        stopNotification()
        locationService?.unregisterListener(myListener)
        locationService?.stop()
    }


    override fun onStop() {
        super.onStop()
        // Foreground location starts only after location has been running, so stopping before any
        // fix leaves it off.
        if (isStartLocationClint && !isExit) {
            startNotification()
        }
    }

    /**
     * Builds a new option on every access: high-accuracy mode, bd09ll coordinates, GPS and device
     * direction on, address, POI and altitude off, and setIgnoreKillProcess(true).
     */
    private val locationClientOption: LocationClientOption
        get() {
            val option = LocationClientOption()
            option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
            option.setCoorType("bd09ll")
            option.setIsNeedAddress(false)
            option.setIsNeedLocationDescribe(false)
            option.setNeedDeviceDirect(true)
            option.isLocationNotify = false
            option.setOpenAutoNotifyMode()
            option.setIgnoreKillProcess(true)
            option.setIsNeedLocationDescribe(false)
            option.setIsNeedLocationPoiList(false)
            option.SetIgnoreCacheException(false)
            option.isOpenGps = true
            option.setIsNeedAltitude(false)
            return option
        }


    private fun startNotification() {
        // Puts the Baidu client into foreground mode with notification id 1 and the notification
        // from initNotification, so fixes keep coming while the activity is stopped.
        locationService?.client?.enableLocInForeground(1, notification)
        isStartLocationClint = true
        locationService?.client?.start()
    }

    private fun stopNotification() {
        // Leaves foreground mode and clears the flag, so onStop will not restart it until a new
        // fix arrives.
        locationService?.client?.disableLocInForeground(true)
        isStartLocationClint = false
    }

    /**
     * True when either the GPS or the network provider is enabled; one of them is enough to start
     * location.
     */
    fun isOPen(context: Context): Boolean {
        //获取位置管理服务
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //用来判断服务是否开启
        val isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        //用来判断服务是否开启
        val isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return isGpsProvider || isNetWorkProvider
    }

    inner class MyBDAbstractLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            // Each non-null fix marks location as running and is passed to the main fragment; a
            // null fix only shows a toast.
            if (bdLocation != null) {
                isStartLocationClint = true
                mainFragment?.updateSportUi(bdLocation)
            } else {
                Toast.makeText(context, "获取定位失败，请去权限中心打开读存储写权限", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Back is ignored: super is not called, so the key never closes this screen.
     */
    override fun onBackPressed() {
        return
    }

}
