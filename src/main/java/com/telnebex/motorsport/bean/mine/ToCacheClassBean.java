/*
 * Read-only course record of seven strings. course_num, class_num, start_time and end_time are
 * kept as text, so any counting or time comparison is left to callers, who must parse them.
 */
package com.telnebex.motorsport.bean.mine;

public class ToCacheClassBean {
    private String course_name;
    private String avatar;
    private String photo;
    private String course_num;
    private String class_num;
    private String start_time;
    private String end_time;
    public String getCourse_name() { return course_name; }
    public String getAvatar() { return avatar; }
    public String getPhoto() { return photo; }
    public String getCourse_num() { return course_num; }
    public String getClass_num() { return class_num; }
    public String getStart_time() { return start_time; }
    public String getEnd_time() { return end_time; }
}
