/*
 * Holds one coach course entry with int ids, names, course_num and order_num, and a list of
 * RecordBean entries; getTempRecord derives a short prefix of that list.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.ArrayList;
import java.util.List;

/** tempRecord is the first records shown before "look more"; flag is set once it is tapped. */
public class CoachClassBean {
    public boolean flag;
    private int course_id;
    private int staff_id;
    private int id;
    private String avatar;
    private String staff_name;
    private String course_name;
    private String course_num;
    private String order_num;
    private List<RecordBean> record;
    /**
     * Returns the first three records only when there are more than three: with 5 records it
     * yields indices 0 to 2 as a subList view backed by record, while with exactly 3, fewer, or a
     * null list it returns a new empty list rather than the records.
     */
    public List<RecordBean> getTempRecord() { return record != null && record.size() > 3 ? record.subList(0, 3) : new ArrayList<>(); }
    public int getCourse_id() { return course_id; }
    public int getStaff_id() { return staff_id; }
    public int getId() { return id; }
    public String getAvatar() { return avatar; }
    public String getStaff_name() { return staff_name; }
    public String getCourse_name() { return course_name; }
    public String getCourse_num() { return course_num; }
    public String getOrder_num() { return order_num; }
    public List<RecordBean> getRecord() { return record; }
    /**
     * One record; order_status and is_state are ints while course_status is a String.
     */
    public static class RecordBean {
        private int order_status;
        private String school_time;
        private int is_state;
        private String course_status;
        private String add_time;
        public int getOrder_status() { return order_status; }
        public String getSchool_time() { return school_time; }
        public int getIs_state() { return is_state; }
        public String getCourse_status() { return course_status; }
        public String getAdd_time() { return add_time; }
    }
}
