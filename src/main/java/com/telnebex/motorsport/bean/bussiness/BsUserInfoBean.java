/*
 * Read-only avatar, real_name and intro strings, with no setters or constructor to fill them.
 */
package com.telnebex.motorsport.bean.bussiness;

public class BsUserInfoBean {
    private String avatar;
    private String real_name;
    private String intro;
    public String getAvatar() { return avatar; }
    public String getReal_name() { return real_name; }
    public String getIntro() { return intro; }
}
