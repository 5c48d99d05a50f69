/*
 * Holds one entry of activity_id, name, intro, add_time and url, all read-only Strings.
 */
package com.telnebex.motorsport.bean.mine;

public class MineActBean {
    private String activity_id;
    private String name;
    private String intro;
    private String add_time;
    private String url;
    public String getActivity_id() { return activity_id; }
    public String getName() { return name; }
    public String getIntro() { return intro; }
    public String getAdd_time() { return add_time; }
    public String getUrl() { return url; }
}
