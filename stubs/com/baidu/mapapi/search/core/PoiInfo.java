// Stand-in for the Baidu search SDK: a named place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;

    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLocation() { return location; }
}
