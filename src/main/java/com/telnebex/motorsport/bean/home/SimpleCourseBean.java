/*
 * Holds an int course_id with image and name Strings, read through getters only.
 */
package com.telnebex.motorsport.bean.home;

public class SimpleCourseBean {
    private int course_id;
    private String image;
    private String name;
    public int getCourse_id() { return course_id; }
    public String getImage() { return image; }
    public String getName() { return name; }
}
