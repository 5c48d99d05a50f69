/*
 * Describes one coach course row with an int id plus name, logo, price and course_num as Strings;
 * with getters only, an unassigned id reads as 0.
 */
package com.telnebex.motorsport.bean.home;

public class CoachCourseListBean {
    private int id;
    private String logo;
    private String course_name;
    private String course_num;
    private String price;
    public int getId() { return id; }
    public String getLogo() { return logo; }
    public String getCourse_name() { return course_name; }
    public String getCourse_num() { return course_num; }
    public String getPrice() { return price; }
}
