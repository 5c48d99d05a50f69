/*
 * Lets the user pick a nearby place name to attach to a post, or choose no address, and returns
 * the choice as the "address" extra with RESULT_OK. Once location permission is granted, it starts
 * the app's shared location service. The inner listener then fills the list with POI names from a
 * GPS, network or offline fix. The listener is registered in initData, removed in onStop and added
 * again in onRestart, and isLocating lets onRestart resume a request that onStop cut off.
 */
package com.telnebex.motorsport.custom_ui.community.posting.address

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.luck.picture.lib.permissions.RxPermissions
import com.telnebex.baidu.LocationService
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.App
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_ui.community.posting.address.adapter.PostingAddressAdapter
import com.telnebex.motorsport.util.DrawableUtil
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.toast

class PostingAddressActivity : BaseActivity() {

  private lateinit var addressAdapter: PostingAddressAdapter

  /**
   * Toggled by the no-address row; when it becomes true the screen finishes at once with an empty
   * address.
   */
  private var isNoAddress: Boolean = false

  var locationService: LocationService? = null
  private val myListener = MyBDAbstractLocationListener()
  /**
   * Set when a request starts and cleared when any result arrives, so onRestart restarts the
   * service only if a request was still open when the screen stopped.
   */
  private var isLocating: Boolean = false

  inner class MyBDAbstractLocationListener : BDAbstractLocationListener() {

    override fun onReceiveLocation(location: BDLocation?) {

      // Dismissed on every callback, whether or not the fix is usable.
      loading.dismiss()
      isLocating = false

      // A fix counts only when it has a POI list and its type is GPS, network or offline; a null
      // location, a null list or any other type falls through to the toast.
      if (location != null && location.poiList != null && (location.locType == BDLocation.TypeGpsLocation || location.locType == BDLocation.TypeNetWorkLocation || location.locType == BDLocation.TypeOffLineLocation)) {
        location.poiList.forEach {
          // Names are appended, so a later callback adds to the earlier names instead of replacing
          // them.
          addressAdapter.addData(it.name)
        }
        // Returning here keeps the failure toast for a missing or failed fix only.
        return
      }

      toast(this@PostingAddressActivity, "无法获取到当前城市")
    }
  }

  override fun initData() {
    locationService = (application as App).locationService
    locationService?.registerListener(myListener)
  }

  @SuppressLint("CheckResult")
  override fun initView() {
    findViewById<RecyclerView>(R.id.rvAddress).layoutManager = LinearLayoutManager(context)
    addressAdapter = PostingAddressAdapter(R.layout.item_posting_address)
    findViewById<RecyclerView>(R.id.rvAddress).adapter = addressAdapter

    val rxPermissions = RxPermissions(activity as FragmentActivity)
    // requestEach emits one result per permission, so the block below runs once for each; granting
    // fine but denying coarse both starts location and shows the failure toast.
    rxPermissions
        .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .subscribe {
          if (it.granted)
            when {
              locationService != null -> {
                loading.show()
                isLocating = true
                // The default client option is applied before start so each request uses it.
                locationService?.setLocationOption(locationService?.defaultLocationClientOption)
                locationService?.start()
              }
            }
          else
            toast(this@PostingAddressActivity, "获取定位权限失败，请去权限中心打开定位权限")
        }
  }

  override fun initListener() {

    findViewById<TextView>(R.id.tvNoAddress).click {
      // The flag flips before the icon update so the drawable shows the new state.
      isNoAddress = !isNoAddress
      DrawableUtil.setRightDrawable(findViewById<TextView>(R.id.tvNoAddress), if (isNoAddress) ContextCompat.getDrawable(context, R.drawable.ic_has_check) else ContextCompat.getDrawable(context, R.drawable.ic_un_check))
      if (isNoAddress) {
        Intent().apply {
          putExtra("address", "")
          setResult(Activity.RESULT_OK, this)
          finish()
        }
      }
    }

    addressAdapter.setOnItemClickListener { _, _, position ->
      Intent().apply {
        // Returns the tapped POI name, taken from the adapter's data at the clicked position.
        putExtra("address", addressAdapter.data[position])
        setResult(Activity.RESULT_OK, this)
        finish()
      }
    }
  }

  override fun onStop() {
    // Unregistered and stopped when the screen stops, so no location callbacks reach this activity
    // while it is stopped.
    locationService?.apply {
      unregisterListener(myListener)
      stop()
    }
    super.onStop()
  }

  override fun onRestart() {
    super.onRestart()
    // Re-adds the listener removed in onStop; the service itself restarts only when a request was
    // still pending.
    locationService?.registerListener(myListener)
    if (isLocating) locationService?.start()
  }

  override fun getContentViewId(): Int = R.layout.activity_posting_address
}
