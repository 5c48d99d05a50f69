// Stand-in for the Baidu map SDK: the map view; draws nothing, holds the BaiduMap and passes touches on.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() { return map; }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (map.touchListener != null) map.touchListener.onTouch(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() { map.clear(); }
}
