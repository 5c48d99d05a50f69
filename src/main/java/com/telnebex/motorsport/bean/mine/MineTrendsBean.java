/*
 * Read-only post record holding FileUrlBean media entries, each a file path and a video image
 * path, with counters kept as strings. is_collect and praise_num have setters, so a caller can
 * update them in place. real_url is a public list that this class itself never fills.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.ArrayList;
import java.util.List;

public class MineTrendsBean {
    private List<FileUrlBean> file_url;
    private int post_type;
    /**
     * Starts as an empty list, not null. It is public with no accessor, so callers read and append
     * to it directly.
     */
    public List<String> real_url = new ArrayList<>();
    private int is_collect;
    private String praise_num;
    private String id;
    private String name;
    private String avatar;
    private String add_time;
    private String content;
    private String comment_num;
    public List<FileUrlBean> getFile_url() { return file_url; }
    public int getPost_type() { return post_type; }
    public int getIs_collect() { return is_collect; }
    public void setIs_collect(int is_collect) { this.is_collect = is_collect; }
    public String getPraise_num() { return praise_num; }
    public void setPraise_num(String praise_num) { this.praise_num = praise_num; }
    public String getId() { return id; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public String getAdd_time() { return add_time; }
    public String getContent() { return content; }
    public String getComment_num() { return comment_num; }
    public static class FileUrlBean {
        private String file_url;
        private String video_image;
        public String getFile_url() { return file_url; }
        public String getVideo_image() { return video_image; }
    }
}
