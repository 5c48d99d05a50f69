/*
 * Holds name, image and an int is_get, all read-only; is_get reads 0 when unassigned.
 */
package com.telnebex.motorsport.bean.mine;

public class MineBadgedBean {
    private String name;
    private String image;
    private int is_get;
    public String getName() { return name; }
    public String getImage() { return image; }
    public int getIs_get() { return is_get; }
}
