/*
 * Read-only record of four strings, acc_id, user_sn, avatar and real_name, each null until set.
 */
package com.telnebex.motorsport.bean.mine;

public class SportImBean {
    private String acc_id;
    private String user_sn;
    private String avatar;
    private String real_name;
    public String getAcc_id() { return acc_id; }
    public String getUser_sn() { return user_sn; }
    public String getAvatar() { return avatar; }
    public String getReal_name() { return real_name; }
}
