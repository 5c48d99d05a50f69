/*
 * Holds one audio or video list entry whose is_collect flag is its only mutable field.
 */
package com.telnebex.motorsport.bean.home;

public class AudioOrVideoListBean {
    private String id;
    private int is_collect;
    private String name;
    private String intro;
    public String getId() { return id; }
    public int getIs_collect() { return is_collect; }
    /**
     * The only setter here, so the collect state of an existing item can change without rebuilding
     * it.
     */
    public void setIs_collect(int is_collect) { this.is_collect = is_collect; }
    public String getName() { return name; }
    public String getIntro() { return intro; }
}
