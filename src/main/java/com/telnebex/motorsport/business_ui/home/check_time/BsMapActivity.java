/*
 * Map screen that locates the device and, in mode 0, lets the user pick an address. On start it
 * asks for location permission and starts the location service. A fix centres the map and triggers
 * a reverse geocode, as do a typed search after forward geocoding and every finished drag of the
 * map. Each reverse geocode result replaces the list with its POI names, and tapping one returns
 * it to the caller. The location listener and the GeoCoder are released in onStop and set up again
 * in onRestart.
 */
package com.telnebex.motorsport.business_ui.home.check_time;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.loper7.layout.TitleBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.telnebex.baidu.BaseMapActivity;
import com.telnebex.baidu.LocationService;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.motorsport.App;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.custom_ui.community.posting.address.adapter.PostingAddressAdapter;

import java.util.ArrayList;

public class BsMapActivity extends BaseMapActivity implements OnGetGeoCoderResultListener {
    private static final String TAG = "BsMapActivity";
    /**
     * Intent extra key that startToMap writes and initView reads.
     */
    public static String FUNCTION = "function";

    LocationService locationService;
    MyBDAbstractLocationListener myListener = new MyBDAbstractLocationListener();
    /**
     * The value 0, which is also the default when the extra is missing, turns on the search field,
     * the POI list and the map touch listener; other values only show the located map.
     */
    private int function;

    private EditText etAddress;
    private TitleBar titleBar;
    PostingAddressAdapter addressAdapter;

    @Override
    protected int getContentViewId() {
        // Keeps the keyboard hidden on entry and pans the window rather than resizing it when it
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_bs_map;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        final App application = (App) getApplication();
        locationService = application.getLocationService();
        //注册监听
        locationService.registerListener(myListener);

        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach emits one result per permission, so this block runs once for each of the two
        // names, and the toast shows for each one refused.
        rxPermissions.requestEach("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(permission -> {
                    if (permission.granted) {//允许权限
                        loading.show();
                        //获取默认配置
                        LocationClientOption option = locationService.getDefaultLocationClientOption();
                        locationService.setLocationOption(option);
                        //开始定位
                        locationService.start();
                    } else {
                        Toast.makeText(application, "获取定位权限失败，请去权限中心打开定位权限", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        baiduMap.setMaxAndMinZoomLevel(1, 0.1f);
        titleBar = findViewById(R.id.titleBar);
        function = getIntent().getIntExtra(FUNCTION, 0);
        if (function == 0) {
            etAddress = findViewById(R.id.etAddress);
            etAddress.setVisibility(View.VISIBLE);
            easyRecyclerView.setVisibility(View.VISIBLE);
            easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            easyRecyclerView.setPadding(DisplayUtil.dip2px(context, 15), 0,
                    DisplayUtil.dip2px(context, 15), 0);
            addressAdapter = new PostingAddressAdapter(R.layout.item_posting_address);
            easyRecyclerView.setAdapter(addressAdapter);
            baiduMap.setOnMapTouchListener(touchListener);
        }
    }

    @Override
    protected void initListener() {
        // 初始化搜索模块，注册事件监听
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(BsMapActivity.this);
        // etAddress and addressAdapter are only created in mode 0, so both listeners here are
        // skipped in other modes.
        if (etAddress != null) {
            etAddress.setOnEditorActionListener((v, actionId, event) -> {
                // On the keyboard's search action the focus moves to the title bar and the
                // keyboard closes before the typed text is geocoded, and the answer comes to
                // onGetGeoCodeResult.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    titleBar.requestFocus();
                    hideInputMethodManager(v);
                    GeoCodeOption geoCodeOption = new GeoCodeOption();
                    //先要指定查询的城市，再输入关键字，编码成经纬度坐标 (city) (address)
                    geoCodeOption.city("").address(etAddress.getText().toString());
                    //搜索地点
                    mGeoCoder.geocode(geoCodeOption);
                }
                return false;
            });
        }
        if (addressAdapter != null) {
            addressAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The chosen POI name goes back under the address extra to the activity that
                // called startToMap.
                String data = addressAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("address", data);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A missing result or location shows the no-result toast and returns early.
        if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
            Toast.makeText(this, "没有检索到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only an error-free result moves the camera to the found point at zoom 21 and asks for a
        // reverse geocode there, while any other error code shows the same no-result toast.
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //获取地理编码结果
            double lat = geoCodeResult.getLocation().latitude;
            double lng = geoCodeResult.getLocation().longitude;
            LatLng ll = new LatLng(lat, lng);
            MapStatusUpdate u5 = MapStatusUpdateFactory.newLatLngZoom(ll, 21.0f);
            baiduMap.animateMapStatus(u5);
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(ll));
        } else {
            Toast.makeText(this, "没有检索到结果", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Reverse geocodes are only requested in mode 0, from a search, from a location fix with
        // the adapter present or from a map drag, which is why addressAdapter is used here without
        // a null check.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // The list is emptied first, so a result without POIs leaves it blank instead of still
            // showing the previous names.
            addressAdapter.setNewData(new ArrayList<>());
            if (result.getPoiList() == null) {
                return;
            }
            for (int i = 0; i < result.getPoiList().size(); i++) {
                addressAdapter.addData(result.getPoiList().get(i).getName());
            }
        }
    }

    class MyBDAbstractLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Dismissed on every fix in any mode, but only in mode 0 does the fix also centre the
            // map and start a reverse geocode.
            loading.dismiss();
            if (addressAdapter != null) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                LatLng ll = new LatLng(lat, lng);
                MapStatusUpdate u5 = MapStatusUpdateFactory.newLatLngZoom(ll, 21.0f);
                baiduMap.animateMapStatus(u5);
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(ll));
            }
        }
    }

    Point mCenterPoint = null;
    /**
     * Created in initListener, and created again in onRestart after onStop destroys it.
     */
    GeoCoder mGeoCoder = null;

    BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            // Only the end of a touch looks up the place under the map centre, so a drag triggers
            // one reverse geocode rather than one per move event.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Any exception while reading the centre, projecting it or sending the request is
                // caught and dropped, so that touch triggers no lookup.
                try {
                    //屏幕的中心位置
                    mCenterPoint = baiduMap.getMapStatus().targetScreen;
                    //根据中心位置获取地理位置
                    LatLng latLng = baiduMap.getProjection().fromScreenLocation(mCenterPoint);
                    //刷新地图
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    protected void onStop() {
        /**
         * 在activity执行onstop时必须停止定位
         */
        if (locationService != null) {
            // The listener is removed before stopping, so no fix reaches this screen until onRestart,
            // which locates again only while the first fix is still awaited.
            locationService.unregisterListener(myListener);
            locationService.stop();
        }
        // The GeoCoder is destroyed here, so onRestart has to build a new one before any search or
        // drag can use it.
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The field is never set back to null after destroy, so this check only skips the rebuild
        // if initListener never ran.
        if (mGeoCoder != null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(BsMapActivity.this);
        }
        if (locationService != null) {
            locationService.registerListener(myListener);
            if (loading.isShow()) locationService.start();
        }
    }

    /**
     * Opens the map for a result, using requestQRCode only as the request code. In mode 0 the
     * reply carries the chosen name under address.
     */
    public static void startToMap(Activity context, int function, int requestQRCode) {
        Intent intent = new Intent(context, BsMapActivity.class);
        intent.putExtra(FUNCTION, function);
        context.startActivityForResult(intent, requestQRCode);
    }
}
