/*
 * Describes one store with contact, address and image text and a lng/lat pair as doubles; with
 * getters only, unassigned coordinates read as 0.0 rather than null.
 */
package com.telnebex.motorsport.bean.home;

public class MoreRoomBean {
    private int id;
    private String mobile;
    private String address;
    private double lng;
    private double lat;
    private String store_name;
    private String image;
    public int getId() { return id; }
    public String getMobile() { return mobile; }
    public String getAddress() { return address; }
    public double getLng() { return lng; }
    public double getLat() { return lat; }
    public String getStore_name() { return store_name; }
    public String getImage() { return image; }
}
