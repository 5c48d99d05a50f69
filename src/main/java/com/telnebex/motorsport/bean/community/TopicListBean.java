/*
 * Carries one topic entry for display; every field, read_num included, is a String behind a getter
 * only, so counts arrive and stay as text.
 */
package com.telnebex.motorsport.bean.community;

public class TopicListBean {
    private String id;
    private String title;
    private String intro;
    private String read_num;
    private String image_url;
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getIntro() { return intro; }
    public String getRead_num() { return read_num; }
    public String getImage_url() { return image_url; }
}
