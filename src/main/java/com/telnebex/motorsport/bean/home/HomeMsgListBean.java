/*
 * Holds one message entry: an int msg_id plus title, add_time and content as Strings, all
 * read-only through getters.
 */
package com.telnebex.motorsport.bean.home;

public class HomeMsgListBean {
    private int msg_id;
    private String title;
    private String add_time;
    private String content;
    public int getMsg_id() { return msg_id; }
    public String getTitle() { return title; }
    public String getAdd_time() { return add_time; }
    public String getContent() { return content; }
}
