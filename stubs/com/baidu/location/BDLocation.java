// Stand-in for the Baidu location SDK: one location fix with its address.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int GPS_ACCURACY_GOOD = 1;
    public static final int GPS_ACCURACY_MID = 2;
    public static final int GPS_ACCURACY_BAD = 3;
    public static final int GPS_ACCURACY_UNKNOWN = 0;
    /** Kinds of a successful fix; any other locType (0 here) means the fix failed. */
    public static final int TypeGpsLocation = 61, TypeNetWorkLocation = 161, TypeOffLineLocation = 66;

    double latitude, longitude;
    float speed;
    int locType;
    int gpsAccuracyStatus = GPS_ACCURACY_UNKNOWN;
    String city, province, district;
    Address address = new Address(null);
    final List<Poi> poiList = new ArrayList<>();

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    /** Speed in km/h. */
    public float getSpeed() { return speed; }
    public int getLocType() { return locType; }
    public int getGpsAccuracyStatus() { return gpsAccuracyStatus; }
    public String getCity() { return city; }
    public String getProvince() { return province; }
    public String getDistrict() { return district; }
    public Address getAddress() { return address; }
    public List<Poi> getPoiList() { return poiList; }
}
