/*
 * Holds one suggested-friend entry: profile fields behind read-only getters, a friend flag that
 * can be changed in place, and a publicly writable localName.
 */
package com.telnebex.motorsport.bean.community;

/** localName is the phone contact's name, set locally after the list arrives. */
public class RecommentFriendsBean {
    private String user_sn;
    private int sex;
    private String avatar;
    private String nickname;
    private String address;
    private String acc_id;
    private int is_friend;
    private String mobile;
    /**
     * Starts as an empty string, not null, so reading it before anything assigns it never yields
     * null.
     */
    public String localName = "";
    public String getUser_sn() { return user_sn; }
    public int getSex() { return sex; }
    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public String getAddress() { return address; }
    public String getAcc_id() { return acc_id; }
    public int getIs_friend() { return is_friend; }
    /**
     * is_friend is the only field with a setter, so a shown entry can be updated in place without
     * replacing the bean.
     */
    public void setIs_friend(int is_friend) { this.is_friend = is_friend; }
    public String getMobile() { return mobile; }
}
