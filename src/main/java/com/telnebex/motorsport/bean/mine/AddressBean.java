/*
 * Holds one address: names and ids for province, city and area plus address text, with is_default
 * as the only writable field; being Serializable, a whole instance can go through Java
 * serialization.
 */
package com.telnebex.motorsport.bean.mine;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String a_id;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Each region is held twice, as a name and as an id String, both read-only.
     */
    private String province_id;
    private String city_id;
    private String area_id;
    private int is_default;
    public String getA_id() { return a_id; }
    public String getConsignee() { return consignee; }
    public String getMobile() { return mobile; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getArea() { return area; }
    public String getAddress() { return address; }
    public String getProvince_id() { return province_id; }
    public String getCity_id() { return city_id; }
    public String getArea_id() { return area_id; }
    public int getIs_default() { return is_default; }
    /**
     * The only setter, so code can change which address is the default in place.
     */
    public void setIs_default(int is_default) { this.is_default = is_default; }
}
