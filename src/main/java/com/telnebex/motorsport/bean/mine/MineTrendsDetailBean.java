/*
 * Read-only comment page: a list of CommentsBean entries, whose four fields are all strings, and a
 * count kept as a String. Nothing ties count to the size of the comments list.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class MineTrendsDetailBean {
    private List<CommentsBean> comments;
    private String count;
    public List<CommentsBean> getComments() { return comments; }
    public String getCount() { return count; }
    public static class CommentsBean {
        private String avatar;
        private String name;
        private String add_time;
        private String content;
        public String getAvatar() { return avatar; }
        public String getName() { return name; }
        public String getAdd_time() { return add_time; }
        public String getContent() { return content; }
    }
}
