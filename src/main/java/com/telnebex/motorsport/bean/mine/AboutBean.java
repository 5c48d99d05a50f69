/*
 * Holds a logo and a mobile String, both read-only.
 */
package com.telnebex.motorsport.bean.mine;

public class AboutBean {
    private String logo;
    private String mobile;
    public String getLogo() { return logo; }
    public String getMobile() { return mobile; }
}
