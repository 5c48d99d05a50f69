/*
 * Holds one coach list entry, an int id with avatar and real_name, read through getters only.
 */
package com.telnebex.motorsport.bean.home;

public class CoachListBean {
    private int id;
    private String avatar;
    private String real_name;
    public int getId() { return id; }
    public String getAvatar() { return avatar; }
    public String getReal_name() { return real_name; }
}
