/*
 * Profile of another user with relation flags and a list of their posts; only a post's is_collect
 * can change.
 */
package com.telnebex.motorsport.bean.community;

import java.util.List;

public class FriendDetailBean {
    private int user_id;
    private String acc_id;
    private String nickname;
    private String region;
    private String add_time;
    /**
     * follow_total is text, not a number, so it needs parsing before any arithmetic.
     */
    private String follow_total;
    private String avatar;
    /**
     * is_friend, is_follow and is_user are ints with no setters, and they read 0 when absent.
     */
    private int is_friend;
    private int is_follow;
    private int is_user;
    /**
     * Null when absent; getPost returns the stored list itself, so a caller's edits change this
     * bean.
     */
    private List<PostBean> post;
    public int getUser_id() { return user_id; }
    public String getAcc_id() { return acc_id; }
    public String getNickname() { return nickname; }
    public String getRegion() { return region; }
    public String getAdd_time() { return add_time; }
    public String getFollow_total() { return follow_total; }
    public String getAvatar() { return avatar; }
    public int getIs_friend() { return is_friend; }
    public int getIs_follow() { return is_follow; }
    public int getIs_user() { return is_user; }
    public List<PostBean> getPost() { return post; }
    /**
     * Unlike CommunityTypeBean, praise_num and post_type are Strings here, so code shared between
     * the two needs conversion.
     */
    public static class PostBean {
        private int id;
        private String is_collect;
        private String post_time;
        private String content;
        private String praise_num;
        private String video_image;
        private String file_url;
        private String post_type;
        private int is_praise;
        public int getId() { return id; }
        public String getIs_collect() { return is_collect; }
        /**
         * The only setter in PostBean; every other post field is read-only.
         */
        public void setIs_collect(String is_collect) { this.is_collect = is_collect; }
        public String getPost_time() { return post_time; }
        public String getContent() { return content; }
        public String getPraise_num() { return praise_num; }
        public String getVideo_image() { return video_image; }
        public String getFile_url() { return file_url; }
        public String getPost_type() { return post_type; }
        public int getIs_praise() { return is_praise; }
    }
}
