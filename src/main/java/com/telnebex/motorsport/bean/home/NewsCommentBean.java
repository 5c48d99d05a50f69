/*
 * Holds one comment: nickname, content and avatar as Strings, a float score, and an image list
 * that stays null when nothing assigns it.
 */
package com.telnebex.motorsport.bean.home;

import java.util.List;

public class NewsCommentBean {
    private String nickname;
    private String content;
    private String avatar;
    private float score;
    private List<String> image;
    public String getNickname() { return nickname; }
    public String getContent() { return content; }
    public String getAvatar() { return avatar; }
    public float getScore() { return score; }
    public List<String> getImage() { return image; }
}
