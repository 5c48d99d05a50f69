package com.telnebex.motorsport.bean.mine;

public class UserInfoBean {
    private String avatar;
    private String nickname;
    private int is_friend;
    private int id;
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getIs_friend() { return is_friend; }
    public void setIs_friend(int is_friend) { this.is_friend = is_friend; }
    public int getId() { return id; }
}
