/*
 * Holds one list entry of id, title and add_time, all kept as read-only Strings.
 */
package com.telnebex.motorsport.bean.home;

public class InformationListBean {
    private String id;
    private String title;
    private String add_time;
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getAdd_time() { return add_time; }
}
