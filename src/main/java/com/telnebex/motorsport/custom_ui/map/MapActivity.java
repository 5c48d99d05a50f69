/*
 * Shows a Baidu map in one of three modes chosen by the integer "status" intent extra. Mode 0
 * centres on one venue, shows its info card and places its image marker. Mode 1 draws a route
 * stored in Hawk as a polyline with start and end markers. Mode 2 places an image marker for each
 * nearby store and opens navigation when a marker is tapped. initData reads the extras and the
 * bean or list, then initView dispatches on status to the matching init method. Image markers are
 * added only after Glide delivers the picture, and each carries its list index in extraInfo for
 * onMarkerClick.
 */
package com.telnebex.motorsport.custom_ui.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.loper7.layout.TitleBar;
import com.orhanobut.hawk.Hawk;
import com.telnebex.baidu.BaseMapActivity;
import com.telnebex.baidu.LocationService;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.App;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.NearbyStoreBean;
import com.telnebex.motorsport.bean.home.SalesRoomBean;

import java.io.Serializable;
import java.util.List;

public class MapActivity extends BaseMapActivity implements BaiduMap.OnMarkerClickListener {

    /**
     * Mode selector: 0 = single venue, 1 = stored route, 2 = nearby store list; set from the
     * intent in initData, where a missing extra gives -1, which matches no case in initView, so
     * nothing is drawn.
     */
    private int status = 0;
    private String title;
    /**
     * Starting centre only; initFindRoom replaces it with the venue's coordinates before moving
     * the camera.
     */
    LatLng GEO_LOCATION = new LatLng(31.231922, 121.498196);

    private LocationService locationService;
    private TitleBar titleBar = null;
    //查找活动场地
    ImageView ivRoom;
    /**
     * Marker view shared with the Glide callback in AddRoom; each AddRoom call replaces it with a
     * freshly inflated layout.
     */
    View map_room_view;

    //查找附近的车店
    private List<NearbyStoreBean> nearList;
    private App app;

    //活动场地
    private SalesRoomBean.StoreBean storeBean;
    CardView cvRoom;
    ImageView ivRoomOfCard, ivCallOfCard;
    TextView tvRoomOfCard, tvAddressOfCard;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initData() {
        // Everything else read here depends on this value, so it is read first.
        status = getIntent().getIntExtra("status", -1);
        if (status == 0) {
            // Only modes 0 and 2 carry a payload in the intent; mode 1 reads its points from Hawk
            // in initPolyline.
            storeBean = (SalesRoomBean.StoreBean) getIntent().getSerializableExtra("storeBean");
        } else if (status == 2) {
            nearList = (List<NearbyStoreBean>) getIntent().getSerializableExtra("nearList");
        }
        title = getIntent().getStringExtra("title");
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(title);
    }

    @Override
    protected void initView() {
        super.initView();
        // super.initView runs first; each mode method below draws on baiduMap, and modes 0 and 2
        // use the bean or list read in initData.
        switch (status) {
            case 0:
                initFindRoom();
                break;
            case 1:
                initPolyline();
                break;
            case 2:
                initNearRoom();
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    private void initFindRoom() {
        // Zoom 21 is a street-level view of the single venue.
        GEO_LOCATION = new LatLng(storeBean.getLat(), storeBean.getLng());
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(GEO_LOCATION, 21.0f);
        baiduMap.animateMapStatus(status);
        // Must run before setVisibility, because it is what binds cvRoom and fills the card.
        initFindRoomId();
        cvRoom.setVisibility(View.VISIBLE);
        // Index 0 is stored in the marker, but no marker click listener is registered in this
        // mode, so it is never read.
        AddRoom(GEO_LOCATION, 0, storeBean.getImage());
    }

    /**
     * Builds a marker icon by inflating map_room and loading the image at path with rounded
     * corners, then adds the marker at llA only once the image is ready; if the load fails,
     * onResourceReady is not called and no marker appears. position is stored in the marker's
     * extraInfo.
     */
    private void AddRoom(LatLng llA, int position, String path) {
        //设置View显示
        map_room_view = LayoutInflater.from(context).inflate(R.layout.map_room, null);
        ivRoom = map_room_view.findViewById(R.id.ivRoom);
        Glide.with(context).load(path).apply(ImageLoad.getOptions(0)
                .transform(new ImageLoad.GlideRoundTransform(context, 15)))
                .thumbnail(0.5f).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ivRoom.setImageDrawable(resource);
                // The view is snapshotted into a bitmap here, so the drawable must be set on
                // ivRoom first or the marker would show an empty image.
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(map_room_view);
                //设置额外信息
                Bundle extraInfo = new Bundle();
                // Read back by onMarkerClick to find the tapped store in nearList.
                extraInfo.putInt("position", position);
                //设置标记覆盖物参数
                OverlayOptions option = new MarkerOptions().position(llA).icon(bitmap).extraInfo(extraInfo);
                //在地图上添加标记覆盖物
                baiduMap.addOverlay(option);
            }
        });
    }

    private void initFindRoomId() {
        cvRoom = findViewById(R.id.cvRoom);
        ivRoomOfCard = findViewById(R.id.ivRoomOfCard);
        ivCallOfCard = findViewById(R.id.ivCallOfCard);
        tvRoomOfCard = findViewById(R.id.tvRoomOfCard);
        tvAddressOfCard = findViewById(R.id.tvAddressOfCard);
        ImageLoad.loadRound(context, ivRoomOfCard, storeBean.getImage());
        tvRoomOfCard.setText(storeBean.getName());
        tvAddressOfCard.setText(storeBean.getAddress());

        ivCallOfCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storeBean.getMobile()));
                startActivity(dialIntent);
            }
        });

        cvRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the card hands the venue's coordinates and address to
                // openOutMap.
                openOutMap(storeBean.getLat(), storeBean.getLng(), storeBean.getAddress());
            }
        });
    }

    /**
     * Draws the route saved under Constant.LATLNG_LIST. The first point gets the start icon and
     * the last gets the end icon, and the camera centres on the end at zoom 17. The geocoder has
     * empty callbacks; it is created here and released in onDestroy. The stored list must hold at
     * least one point, and with exactly one point the start and end markers overlap.
     */
    private void initPolyline() {
        // 初始化地理编码模块
        mCoder = GeoCoder.newInstance();
        // 设置查询结果监听者
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });
        List<LatLng> latlngList = (List<LatLng>) Hawk.get(Constant.LATLNG_LIST);
        // The last element is the end of the route: with points [A, B, C], latLng1 = C.
        LatLng latLng1 = latlngList.get(latlngList.size() - 1);
        // The first element is the start: with [A, B, C], latLng2 = A.
        LatLng latLng2 = latlngList.get(0);

        //改变地图状态
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng1, 17.0f);
        baiduMap.animateMapStatus(status);
        //设置折线的属性
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .width(10)
                .color(ContextCompat.getColor(context, R.color.colorAccent))
                .points(latlngList);
        //在地图上绘制折线
        //mPolyline 折线对象
        Polyline mPolyline = (Polyline) baiduMap.addOverlay(mOverlayOptions);
        // The polyline is raised to z-index 1 after it is added.
        mPolyline.setZIndex(1);

        //开始点和结束点
        //bdA  覆盖物的图标
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.ic_sportmap_start);
        //设置额外信息
        Bundle extraInfo1 = null;
        //设置标记覆盖物参数
        OverlayOptions ooA1 = new MarkerOptions()
                //设置覆盖物的位置
                .position(latLng2)
                .icon(bdA)
                .extraInfo(extraInfo1);
        //在地图上添加标记覆盖物
        baiduMap.addOverlay(ooA1);

        //bdB  覆盖物的图标
        BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.ic_sportmap_end);
        //设置额外信息
        Bundle extraInfo = null;
        //设置标记覆盖物参数
        OverlayOptions ooA2 = new MarkerOptions()
                //设置覆盖物的位置
                .position(latLng1)
                .icon(bdB)
                .extraInfo(extraInfo);
        //在地图上添加标记覆盖物
        baiduMap.addOverlay(ooA2);
    }

    /**
     * Registers this activity for marker taps, then adds one image marker per store, each tagged
     * with its loop index so onMarkerClick can look the store up. The camera moves only for index
     * 0, so an empty list adds no markers and leaves the view unchanged.
     */
    private void initNearRoom() {
        baiduMap.setOnMarkerClickListener(this);
        for (int i = 0; i < nearList.size(); i++) {
            NearbyStoreBean bean = nearList.get(i);
            LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
            // The store's logo field is appended to Constant.IMAGE_URL to form the image path.
            AddRoom(latLng, i, Constant.IMAGE_URL + bean.getLogo());
            if (i == 0) {
                MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 21.0f);
                baiduMap.animateMapStatus(status);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCoder is only created in initPolyline, so it is null in modes 0 and 2.
        if (mCoder != null) {
            //释放地理编码检索实例
            mCoder.destroy();
        }
    }

    /**
     * Carries no payload, so it suits mode 1, which loads its route from Hawk.
     */
    public static void start(Context context, String title, int status) {
        Intent starter = new Intent(context, MapActivity.class);
        starter.putExtra("status", status);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    public static void start(Context context, String title, SalesRoomBean.StoreBean storeBean) {
        Intent starter = new Intent(context, MapActivity.class);
        starter.putExtra("status", 0);
        starter.putExtra("title", title);
        starter.putExtra("storeBean", storeBean);
        context.startActivity(starter);
    }

    public static void start(Context context, String title, List<NearbyStoreBean> nearList) {
        Intent starter = new Intent(context, MapActivity.class);
        starter.putExtra("status", 2);
        starter.putExtra("title", title);
        // The cast requires the runtime list type to be Serializable; otherwise it throws
        // ClassCastException before the activity starts.
        starter.putExtra("nearList", (Serializable) nearList);
        context.startActivity(starter);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The listener is only registered in mode 2, and this check also guards the nearList
        // lookup.
        if (status == 2) {
            // The index stored by AddRoom; with nearList [S0, S1], tapping the second marker gives
            // 1, so S1's location is opened.
            int position = marker.getExtraInfo().getInt("position");
            NearbyStoreBean bean = nearList.get(position);
            openOutMap(bean.getLat(), bean.getLng(), bean.getAddress());
        }
        return false;
    }
}
