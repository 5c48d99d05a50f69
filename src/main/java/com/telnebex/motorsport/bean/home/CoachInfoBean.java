/*
 * Gathers one coach's profile: int flags, text fields, a list of CourseBean entries and a list of
 * CommentBean entries, each read through getters only.
 */
package com.telnebex.motorsport.bean.home;

import java.util.List;

public class CoachInfoBean {
    /**
     * is_collect and is_buy are plain ints with no setters; if nothing assigns them they read as
     * 0.
     */
    private int is_collect;
    private int is_buy;
    private String avatar;
    private String real_name;
    private String hiredate;
    private String intro;
    private String label_name;
    private String score_total;
    /**
     * Both lists stay null, not empty, when nothing assigns them, so callers iterating course or
     * comment need a null check first.
     */
    private List<CourseBean> course;
    private List<CommentBean> comment;
    public int getIs_collect() { return is_collect; }
    public int getIs_buy() { return is_buy; }
    public String getAvatar() { return avatar; }
    public String getReal_name() { return real_name; }
    public String getHiredate() { return hiredate; }
    public String getIntro() { return intro; }
    public String getLabel_name() { return label_name; }
    public String getScore_total() { return score_total; }
    public List<CourseBean> getCourse() { return course; }
    public List<CommentBean> getComment() { return comment; }
    /**
     * Nested course entry; course_id is an int while course_num is a String, so only the id can be
     * used as a number without parsing.
     */
    public static class CourseBean {
        private int course_id;
        private String course_num;
        private String logo;
        private String course_name;
        public int getCourse_id() { return course_id; }
        public String getCourse_num() { return course_num; }
        public String getLogo() { return logo; }
        public String getCourse_name() { return course_name; }
    }
    public static class CommentBean {
        private String user_avatar;
        private String user_nickname;
        private String content;
        /**
         * score is a float, unlike the String score_total on the outer bean, so per-comment values
         * can be compared or averaged without parsing.
         */
        private float score;
        private List<String> image;
        public String getUser_avatar() { return user_avatar; }
        public String getUser_nickname() { return user_nickname; }
        public String getContent() { return content; }
        public float getScore() { return score; }
        public List<String> getImage() { return image; }
    }
}
