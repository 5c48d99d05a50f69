/*
 * Holds one course list entry: an int course_id, then image, name, apply_number, difficult and
 * duration all as Strings, so these values stay text until a caller parses them.
 */
package com.telnebex.motorsport.bean.home;

public class SportCourseListBean {
    private int course_id;
    private String image;
    private String name;
    private String apply_number;
    private String difficult;
    private String duration;
    public int getCourse_id() { return course_id; }
    public String getImage() { return image; }
    public String getName() { return name; }
    public String getApply_number() { return apply_number; }
    public String getDifficult() { return difficult; }
    public String getDuration() { return duration; }
}
