/*
 * Holds a store's coordinates, logo and address; being Serializable, a whole instance can go
 * through Java serialization, and unassigned lat and lng read as 0.0.
 */
package com.telnebex.motorsport.bean.home;

import java.io.Serializable;

public class NearbyStoreBean implements Serializable {
    private double lat;
    private double lng;
    private String logo;
    private String address;
    public double getLat() { return lat; }
    public double getLng() { return lng; }
    public String getLogo() { return logo; }
    public String getAddress() { return address; }
}
