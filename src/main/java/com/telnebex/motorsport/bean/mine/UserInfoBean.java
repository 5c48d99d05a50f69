/*
 * Profile record in which avatar, nickname, is_friend, sex, birthday and synopsis have setters, so
 * a caller can update the loaded instance in place. id and region_id stay read-only.
 */
package com.telnebex.motorsport.bean.mine;

public class UserInfoBean {
    private String avatar;
    private String nickname;
    private int is_friend;
    /**
     * id and sex are ints, so an unset value reads 0.
     */
    private int id;
    private int sex;
    private String birthday;
    private String region_id;
    private String synopsis;
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getIs_friend() { return is_friend; }
    public void setIs_friend(int is_friend) { this.is_friend = is_friend; }
    public int getId() { return id; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getRegion_id() { return region_id; }
    public String getSynopsis() { return synopsis; }
    public void setSynopsis(String synopsis) { this.synopsis = synopsis; }
}
