/*
 * Binds the first MapView found in the window's view tree to this screen and relays the activity
 * lifecycle to it. BaseActivity.onCreate calls initView after setting the layout, so the search
 * already sees the inflated views. Subclasses that override initView must call super for baiduMap
 * to be set.
 */
package com.telnebex.baidu;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.telnebex.base.ui.BaseActivity;

/**
 * 带百度地图的页面: 找到布局中的 MapView 并转发生命周期
 */
public abstract class BaseMapActivity extends BaseActivity {
    private MapView mapView;
    protected BaiduMap baiduMap;
    protected GeoCoder mCoder;

    @Override
    protected void initView() {
        // Searches from the decor view, so the MapView may sit at any depth of the content layout.
        mapView = findMapView(getWindow().getDecorView());
        baiduMap = mapView.getMap();
    }

    /**
     * Depth-first, children in index order; returns the first MapView met, or null when the tree
     * holds none.
     */
    private static MapView findMapView(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MapView found = findMapView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
