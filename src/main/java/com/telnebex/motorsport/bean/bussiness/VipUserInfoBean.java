/*
 * Read-only member profile of fifteen fields, set only by reflection since there are no setters or
 * constructor.
 */
package com.telnebex.motorsport.bean.bussiness;

public class VipUserInfoBean {
    private String avatar;
    private String name;
    private String mobile;
    private String count;
    private int sex;
    private int user_type;
    private String real_name;
    /**
     * birthday is a long, so it holds values beyond int range; nothing here converts it to a date.
     */
    private long birthday;
    private String race;
    private String vocation;
    /**
     * These int codes, like sex and user_type, read 0 when absent, the same as an explicit 0.
     */
    private int channel;
    private int exercise_target;
    private int marriage;
    private int children;
    private String remarks;
    public String getAvatar() { return avatar; }
    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getCount() { return count; }
    public int getSex() { return sex; }
    public int getUser_type() { return user_type; }
    public String getReal_name() { return real_name; }
    public long getBirthday() { return birthday; }
    public String getRace() { return race; }
    public String getVocation() { return vocation; }
    public int getChannel() { return channel; }
    public int getExercise_target() { return exercise_target; }
    public int getMarriage() { return marriage; }
    public int getChildren() { return children; }
    public String getRemarks() { return remarks; }
}
