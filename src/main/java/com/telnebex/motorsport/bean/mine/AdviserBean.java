/*
 * Holds real_name, avatar, mobile and acc_id for one entry, all read-only Strings.
 */
package com.telnebex.motorsport.bean.mine;

public class AdviserBean {
    private String real_name;
    private String avatar;
    private String mobile;
    private String acc_id;
    public String getReal_name() { return real_name; }
    public String getAvatar() { return avatar; }
    public String getMobile() { return mobile; }
    public String getAcc_id() { return acc_id; }
}
