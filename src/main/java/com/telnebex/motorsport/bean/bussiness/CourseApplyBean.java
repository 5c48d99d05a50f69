/*
 * Application row with int id and is_confirm plus four strings, with schedule_time and add_time
 * held as text.
 */
package com.telnebex.motorsport.bean.bussiness;

public class CourseApplyBean {
    private int id;
    private int is_confirm;
    private String nickname;
    private String schedule_time;
    private String mobile;
    private String add_time;
    public int getId() { return id; }
    public int getIs_confirm() { return is_confirm; }
    /**
     * is_confirm is the only field with a setter; every other field is read-only.
     */
    public void setIs_confirm(int is_confirm) { this.is_confirm = is_confirm; }
    public String getNickname() { return nickname; }
    public String getSchedule_time() { return schedule_time; }
    public String getMobile() { return mobile; }
    public String getAdd_time() { return add_time; }
}
