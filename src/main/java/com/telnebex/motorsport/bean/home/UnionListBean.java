/*
 * Holds one list entry: an int all_id with name and img Strings, all read-only.
 */
package com.telnebex.motorsport.bean.home;

public class UnionListBean {
    private int all_id;
    private String name;
    private String img;
    public int getAll_id() { return all_id; }
    public String getName() { return name; }
    public String getImg() { return img; }
}
