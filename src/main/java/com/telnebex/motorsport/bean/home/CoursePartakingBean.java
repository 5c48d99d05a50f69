/*
 * Describes one course participant: avatar, nickname, number and user_id are read-only, while
 * is_follow alone has a setter, so the follow state can change in place.
 */
package com.telnebex.motorsport.bean.home;

public class CoursePartakingBean {
    private String avatar;
    private String nickname;
    private int is_follow;
    private String number;
    private int user_id;
    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public int getIs_follow() { return is_follow; }
    public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
    public String getNumber() { return number; }
    public int getUser_id() { return user_id; }
}
