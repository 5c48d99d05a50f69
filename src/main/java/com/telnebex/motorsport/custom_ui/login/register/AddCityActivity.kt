/*
 * Third registration step: it gets the user's city, either typed into etCity or filled in from a
 * Baidu location fix, saves it as the address of the RegisterInfo draft in Hawk and opens
 * AddHeightAndWeightActivity. initData takes the shared LocationService from App and registers
 * MyLocationListener. The get-city button requests location permissions and starts the service,
 * and the listener stops it on the first result. onStop unregisters and stops the service;
 * onRestart registers again and resumes only if a request was still pending, as tracked by
 * locating.
 */
package com.telnebex.motorsport.custom_ui.login.register

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.coorchice.library.SuperTextView
import com.loper7.layout.TitleBar
import com.luck.picture.lib.permissions.RxPermissions
import com.orhanobut.hawk.Hawk
import com.telnebex.baidu.LocationService
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.App
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.RegisterInfo
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast

class AddCityActivity : BaseActivity() {

    override fun initView() {
    }

    override fun initData() {
        //注册定位信息监听器
        locationService = (application as App).locationService

        locationService?.registerListener(myListener)
    }

    override fun initListener() {

        findViewById<SuperTextView>(R.id.tvBtn).clickWithTrigger {
            val city = findViewById<EditText>(R.id.etCity).text.toString()
            // Only an empty field is rejected; text made only of spaces passes.
            if (city == ""){
                toast("请选择您所在的城市")
                return@clickWithTrigger
            }
            // Reads the draft saved by the earlier steps, sets the address and stores it back.
            val bean = Hawk.get<RegisterInfo>(Constant.REGISTER_INFO)
            bean.address = city
            Hawk.put(Constant.REGISTER_INFO,bean)
            startAct(AddHeightAndWeightActivity::class.java)
        }

        findViewById<TitleBar>(R.id.titleBar).setOnMenuListener {
        }

        findViewById<SuperTextView>(R.id.tvGetCity).click {
            startLocation()
        }



    }

    @SuppressLint("CheckResult")
    private fun startLocation(){
        Toast.makeText(context,"开始定位",Toast.LENGTH_SHORT).show()

        //开始请求定位权限
        RxPermissions(activity as FragmentActivity).requestEach(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .subscribe { perm ->
                if(perm.granted){
                    // requestEach emits once per permission, so with both granted this block runs
                    // twice, resetting the options and starting the service each time.
                    locationService?.let {
                        it.setLocationOption(it.defaultLocationClientOption)//重新初始化定位参数
                        // Marks a request as pending so onRestart can resume it if the screen is
                        // stopped before a fix arrives.
                        locating = true
                        it.start()
                    }
                }else{
                    toast("获取定位权限失败，请去权限中心打开定位权限")
                }
            }
    }

    /**
     * The same instance is used for registering and unregistering, so it must not be replaced.
     */
    private val myListener: BDAbstractLocationListener = MyLocationListener()
    var locationService: LocationService?= null
    private var locating = false

    /**
     * Leaving the screen cancels any running request, while locating still remembers that it was
     * pending.
     */
    override fun onStop() {
        locationService?.let {
            it.unregisterListener(myListener) //注销掉监听
            it.stop() //停止定位服务
        }
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        locationService?.registerListener(myListener)
        if (locating) {
            locationService?.setLocationOption(locationService?.defaultLocationClientOption)//初始化定位参数
            locationService?.start()
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_add_city

    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // Every callback, with or without a location, ends the pending request and stops the
            // service, so one tap gives one result.
            locating = false
            locationService?.stop()
            location?.let {
                // A result with no city sends the user to the system location settings so GPS can
                // be switched on.
                if (location.city == null){
                    toast("无法获取到当前城市,请打开gps")
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startAct(intent)
                }else{
                    // Province, city and district are joined with spaces, and this whole text
                    // becomes the saved address.
                    findViewById<EditText>(R.id.etCity).setText("${location.province} ${location.city} ${location.district}")
                }
            }?: let {
                toast("无法获取到当前城市,请打开gps")
            }
        }
    }

}
