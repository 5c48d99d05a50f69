/*
 * Read-only member row with ids, avatar, name, protect_num and sex.
 */
package com.telnebex.motorsport.bean.bussiness;

public class VipManagerListBean {
    private int user_id;
    private String acc_id;
    private String avatar;
    private String name;
    /**
     * protect_num is text, while user_id and sex are ints that read 0 when absent.
     */
    private String protect_num;
    private int sex;
    public int getUser_id() { return user_id; }
    public String getAcc_id() { return acc_id; }
    public String getAvatar() { return avatar; }
    public String getName() { return name; }
    public String getProtect_num() { return protect_num; }
    public int getSex() { return sex; }
}
