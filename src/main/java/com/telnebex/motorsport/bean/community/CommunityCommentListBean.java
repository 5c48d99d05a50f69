/*
 * Read-only comment row of four strings; add_time is text, so sorting or formatting by time needs
 * parsing first.
 */
package com.telnebex.motorsport.bean.community;

public class CommunityCommentListBean {
    private String avatar;
    private String nickname;
    private String content;
    private String add_time;
    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public String getContent() { return content; }
    public String getAdd_time() { return add_time; }
}
