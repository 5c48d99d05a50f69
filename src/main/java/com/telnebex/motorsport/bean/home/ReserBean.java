/*
 * Holds one entry linking a course, staff, store and schedule by int ids, with dates, times, names
 * and totals as Strings; every field is read-only through getters.
 */
package com.telnebex.motorsport.bean.home;

public class ReserBean {
    private int course_id;
    private int staff_id;
    private int store_id;
    /**
     * schedule_date, school_time and schedule_week are separate Strings; nothing here combines or
     * parses them.
     */
    private String schedule_date;
    private String school_time;
    private int schedule_id;
    /**
     * is_sure and is_make are ints, not booleans, so they can hold more than two values;
     * unassigned they read as 0.
     */
    private int is_sure;
    private int is_make;
    private String name;
    private String make_total;
    private String number;
    private String site_name;
    private String real_name;
    private String logo;
    private String schedule_week;
    public int getCourse_id() { return course_id; }
    public int getStaff_id() { return staff_id; }
    public int getStore_id() { return store_id; }
    public String getSchedule_date() { return schedule_date; }
    public String getSchool_time() { return school_time; }
    public int getSchedule_id() { return schedule_id; }
    public int getIs_sure() { return is_sure; }
    public int getIs_make() { return is_make; }
    public String getName() { return name; }
    public String getMake_total() { return make_total; }
    public String getNumber() { return number; }
    public String getSite_name() { return site_name; }
    public String getReal_name() { return real_name; }
    public String getLogo() { return logo; }
    public String getSchedule_week() { return schedule_week; }
}
