/*
 * Read-only deal row: pay_time is a long while pay_fee is a String, so the fee is never parsed
 * here.
 */
package com.telnebex.motorsport.bean.bussiness;

public class MineDealBean {
    private String user_name;
    private String course_name;
    private long pay_time;
    private String pay_fee;
    public String getUser_name() { return user_name; }
    public String getCourse_name() { return course_name; }
    public long getPay_time() { return pay_time; }
    public String getPay_fee() { return pay_fee; }
}
