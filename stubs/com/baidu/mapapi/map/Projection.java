// Stand-in for the Baidu map SDK: turns screen points into coordinates (Web Mercator around the map centre).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point p) {
        MapStatus s = map.getMapStatus();
        double size = 256 * Math.pow(2, s.zoom);
        double x = (s.target.longitude + 180) / 360 * size + p.x - s.targetScreen.x;
        double sin = Math.sin(Math.toRadians(s.target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size + p.y - s.targetScreen.y;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, x / size * 360 - 180);
    }
}
