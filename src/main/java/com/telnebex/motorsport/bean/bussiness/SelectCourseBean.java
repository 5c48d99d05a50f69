/*
 * One title string with a getter and setter, null until set.
 */
package com.telnebex.motorsport.bean.bussiness;

public class SelectCourseBean {
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
