/*
 * Read-only record of seven String fields with getters only. With no setters or constructor, the
 * private fields stay null unless something sets them reflectively. read_num and post_num hold
 * counts as text, which callers must parse.
 */
package com.telnebex.motorsport.bean.mine;

public class MineFollowBean {
    private String user_sn;
    private String id;
    private String avatar;
    private String name;
    private String title;
    private String read_num;
    private String post_num;
    public String getUser_sn() { return user_sn; }
    public String getId() { return id; }
    public String getAvatar() { return avatar; }
    public String getName() { return name; }
    public String getTitle() { return title; }
    public String getRead_num() { return read_num; }
    public String getPost_num() { return post_num; }
}
