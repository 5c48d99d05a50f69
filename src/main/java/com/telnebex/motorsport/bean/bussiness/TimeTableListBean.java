/*
 * One class session: a list of users, each with an avatar and an int status, plus the session's
 * course details, all read-only.
 */
package com.telnebex.motorsport.bean.bussiness;

import java.util.List;

public class TimeTableListBean {
    private List<UserBean> user;
    private LeagueCourseBean league_course;
    public List<UserBean> getUser() { return user; }
    public LeagueCourseBean getLeague_course() { return league_course; }
    public static class UserBean {
        private String user_name;
        private String avatar;
        /**
         * status is an int that reads 0 when absent.
         */
        private int status;
        public String getUser_name() { return user_name; }
        public String getAvatar() { return avatar; }
        public int getStatus() { return status; }
    }
    public static class LeagueCourseBean {
        private String school_time;
        private String course_name;
        /**
         * course_type is the only int here; duration, order_num, number and sign_num are strings,
         * so comparing counts such as sign_num against number needs parsing first.
         */
        private int course_type;
        private String duration;
        private String order_num;
        private String number;
        private String sign_num;
        public String getSchool_time() { return school_time; }
        public String getCourse_name() { return course_name; }
        public int getCourse_type() { return course_type; }
        public String getDuration() { return duration; }
        public String getOrder_num() { return order_num; }
        public String getNumber() { return number; }
        public String getSign_num() { return sign_num; }
    }
}
