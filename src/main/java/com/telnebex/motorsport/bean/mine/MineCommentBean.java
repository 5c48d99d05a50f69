/*
 * Holds one comment with avatar, username, content and add_time as Strings, a float score and an
 * image list, all read-only; the list stays null when unassigned.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class MineCommentBean {
    private String avatar;
    private String username;
    private String content;
    private String add_time;
    private float score;
    private List<String> image;
    public String getAvatar() { return avatar; }
    public String getUsername() { return username; }
    public String getContent() { return content; }
    public String getAdd_time() { return add_time; }
    public float getScore() { return score; }
    public List<String> getImage() { return image; }
}
