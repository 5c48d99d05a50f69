/*
 * Read-only user with name, store and id strings and a list of courses; user_id is a String here,
 * though the course and staff ids are int.
 */
package com.telnebex.motorsport.bean.bussiness;

import java.util.List;

public class BussinessUserBean {
    private String user_name;
    private String store;
    private String user_id;
    private List<CourseBean> course;
    public String getUser_name() { return user_name; }
    public String getStore() { return store; }
    public String getUser_id() { return user_id; }
    public List<CourseBean> getCourse() { return course; }
    /**
     * One course entry; class_num is text, so counting with it needs parsing first, and the course
     * list is null when absent.
     */
    public static class CourseBean {
        private String real_name;
        private String course_name;
        private int course_id;
        private int staff_id;
        private String class_num;
        public String getReal_name() { return real_name; }
        public String getCourse_name() { return course_name; }
        public int getCourse_id() { return course_id; }
        public int getStaff_id() { return staff_id; }
        public String getClass_num() { return class_num; }
    }
}
