/*
 * Holds one timetable entry: course details, a date and a time as text, the assigned user's name,
 * and several counts, each behind a plain getter and setter. The class derives nothing, so totals,
 * fees and times are shown exactly as stored.
 */
package com.telnebex.motorsport.bean.bussiness;

public class TimeTableBean {
    /**
     * id and schedule_id are separate ints, so code that looks up an entry must pick the right
     * one. Either reads 0 if never set.
     */
    private int id;
    /**
     * Date and time of day are Strings, so comparing or sorting entries needs parsing first rather
     * than relying on string order.
     */
    private String schedule_date;
    private String course_name;
    private int course_type;
    private int duration;
    private int number;
    private String school_time;
    private String user_name;
    /**
     * sign_num and order_num are independent counts, and nothing here keeps either at or below
     * number.
     */
    private int sign_num;
    private int order_num;
    /**
     * course_fee is an int, so it holds only whole values and cannot carry a fractional amount.
     */
    private int course_fee;
    private int time;
    private int schedule_id;

    public int getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getSchool_time() {
        return school_time;
    }

    public void setSchool_time(String school_time) {
        this.school_time = school_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getSign_num() {
        return sign_num;
    }

    public void setSign_num(int sign_num) {
        this.sign_num = sign_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public int getCourse_fee() {
        return course_fee;
    }

    public void setCourse_fee(int course_fee) {
        this.course_fee = course_fee;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
