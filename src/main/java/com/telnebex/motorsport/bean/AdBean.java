/*
 * Holds image and url strings, read through getters only.
 */
package com.telnebex.motorsport.bean;

public class AdBean {
    private String image;
    private String url;
    public String getImage() { return image; }
    public String getUrl() { return url; }
}
