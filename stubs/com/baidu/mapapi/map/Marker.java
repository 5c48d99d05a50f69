// Stand-in for the Baidu map SDK: a point marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }
}
