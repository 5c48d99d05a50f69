/*
 * Post row with author, content and media strings; is_collect, is_praise, praise_num and height
 * have setters, so they can change after the row is filled.
 */
package com.telnebex.motorsport.bean.community;

public class CommunityTypeBean {
    private int id;
    private String user_sn;
    /**
     * is_collect is a String while is_praise is an int, so the two flags are set with different
     * types.
     */
    private String is_collect;
    private int is_praise;
    private int praise_num;
    private String avatar;
    private String nickname;
    private String content;
    private String video_image;
    private String file_url;
    private int post_type;
    /**
     * height reads 0 when absent; setHeight is the way to store another value.
     */
    private int height;
    public int getId() { return id; }
    public String getUser_sn() { return user_sn; }
    public String getIs_collect() { return is_collect; }
    public void setIs_collect(String is_collect) { this.is_collect = is_collect; }
    public int getIs_praise() { return is_praise; }
    public void setIs_praise(int is_praise) { this.is_praise = is_praise; }
    public int getPraise_num() { return praise_num; }
    public void setPraise_num(int praise_num) { this.praise_num = praise_num; }
    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public String getContent() { return content; }
    public String getVideo_image() { return video_image; }
    public String getFile_url() { return file_url; }
    public int getPost_type() { return post_type; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
