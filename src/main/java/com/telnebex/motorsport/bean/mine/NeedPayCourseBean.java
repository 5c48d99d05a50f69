/*
 * Read-only booking record with no setters. Names, order number, schedule time, address and mobile
 * are strings, while the ids and the is_cancel and is_sign flags are ints.
 */
package com.telnebex.motorsport.bean.mine;

public class NeedPayCourseBean {
    private String s_name;
    private String course_name;
    private String course_type;
    private String real_name;
    private String order_num;
    private String schedule_time;
    private String address;
    private int is_cancel;
    private int is_sign;
    private String mobile;
    /**
     * The four int ids (id, schedule_id, course_id, staff_id) read 0 when never set, so an unset
     * id cannot be told apart from a real 0.
     */
    private int id;
    private int schedule_id;
    private int course_id;
    private int staff_id;
    public String getS_name() { return s_name; }
    public String getCourse_name() { return course_name; }
    public String getCourse_type() { return course_type; }
    public String getReal_name() { return real_name; }
    public String getOrder_num() { return order_num; }
    public String getSchedule_time() { return schedule_time; }
    public String getAddress() { return address; }
    public int getIs_cancel() { return is_cancel; }
    public int getIs_sign() { return is_sign; }
    public String getMobile() { return mobile; }
    public int getId() { return id; }
    public int getSchedule_id() { return schedule_id; }
    public int getCourse_id() { return course_id; }
    public int getStaff_id() { return staff_id; }
}
