// Stand-in for the Baidu search SDK: what to geocode (city and address text).
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String city = "", address = "";

    public GeoCodeOption city(String city) { this.city = city == null ? "" : city; return this; }
    public GeoCodeOption address(String address) { this.address = address == null ? "" : address; return this; }
}
