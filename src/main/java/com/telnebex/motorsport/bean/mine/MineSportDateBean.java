/*
 * Groups one result into three parts: today's figures, a target, and three lists (durations,
 * all_motion and course_data), each list built from its own nested static class. The accessors
 * only store and return references, with no copying or validation, so any of the five fields may
 * be null if it was never set. The nested classes reuse field names with different types. For
 * example, motion_time is an int in TodayBean and DurationsBean but a String in AllMotionBean and
 * CourseDataBean, so callers must convert per class.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class MineSportDateBean {

    private TodayBean today;
    private TargetBean target;
    /**
     * durations, all_motion and course_data are null, not empty, until their setters run, so
     * callers must check before iterating.
     */
    private List<DurationsBean> durations;
    private List<AllMotionBean> all_motion;
    private List<CourseDataBean> course_data;

    public TodayBean getToday() {
        return today;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    public List<AllMotionBean> getAll_motion() {
        return all_motion;
    }

    public void setAll_motion(List<AllMotionBean> all_motion) {
        this.all_motion = all_motion;
    }

    public List<CourseDataBean> getCourse_data() {
        return course_data;
    }

    public void setCourse_data(List<CourseDataBean> course_data) {
        this.course_data = course_data;
    }

    public List<DurationsBean> getDurations() {
        return durations;
    }

    public void setDurations(List<DurationsBean> durations) {
        this.durations = durations;
    }

    public TargetBean getTarget() {
        return target;
    }

    public void setTarget(TargetBean target) {
        this.target = target;
    }

    /**
     * Has the same two int fields as MineTargetBean but is a separate type, so one cannot be used
     * as the other; values must be copied field by field.
     */
    public static class TargetBean {

        private int target_week_days;
        private int target_day_minute;

        public int getTarget_week_days() {
            return target_week_days;
        }

        public void setTarget_week_days(int target_week_days) {
            this.target_week_days = target_week_days;
        }

        public int getTarget_day_minute() {
            return target_day_minute;
        }

        public void setTarget_day_minute(int target_day_minute) {
            this.target_day_minute = target_day_minute;
        }
    }

    /**
     * Has the same fields and types as WeekDataBean. week is an int, and its range is not checked
     * here.
     */
    public static class DurationsBean {

        private int motion_time;
        private int step_number;
        private int week;

        public int getMotion_time() {
            return motion_time;
        }

        public void setMotion_time(int motion_time) {
            this.motion_time = motion_time;
        }

        public int getStep_number() {
            return step_number;
        }

        public void setStep_number(int step_number) {
            this.step_number = step_number;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }
    }

    /**
     * motion_time and consume_calorie are strings here, while user_id, total_days and
     * continue_days are ints that default to 0.
     */
    public static class AllMotionBean {

        private String motion_time;
        private String consume_calorie;
        private int user_id;
        private int total_days;
        private int continue_days;

        public String getMotion_time() {
            return motion_time;
        }

        public void setMotion_time(String motion_time) {
            this.motion_time = motion_time;
        }

        public String getConsume_calorie() {
            return consume_calorie;
        }

        public void setConsume_calorie(String consume_calorie) {
            this.consume_calorie = consume_calorie;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getTotal_days() {
            return total_days;
        }

        public void setTotal_days(int total_days) {
            this.total_days = total_days;
        }

        public int getContinue_days() {
            return continue_days;
        }

        public void setContinue_days(int continue_days) {
            this.continue_days = continue_days;
        }
    }

    public static class CourseDataBean {

        private String name;
        private int course_category_id;
        private String consume_calorie;
        /**
         * far_distance is an int but total_distance is a String, so the two cannot be compared
         * without parsing.
         */
        private int far_distance;
        private String total_distance;
        private int num;
        private String motion_time;
        /**
         * Unlike the other fields, percent is public and has no getter or setter, so it is read
         * and written directly and stays 0 unless assigned.
         */
        public int percent;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCourse_category_id() {
            return course_category_id;
        }

        public void setCourse_category_id(int course_category_id) {
            this.course_category_id = course_category_id;
        }

        public String getConsume_calorie() {
            return consume_calorie;
        }

        public void setConsume_calorie(String consume_calorie) {
            this.consume_calorie = consume_calorie;
        }

        public String getTotal_distance() {
            return total_distance;
        }

        public void setTotal_distance(String total_distance) {
            this.total_distance = total_distance;
        }

        public int getFar_distance() {
            return far_distance;
        }

        public void setFar_distance(int far_distance) {
            this.far_distance = far_distance;
        }

        public String getMotion_time() {
            return motion_time;
        }

        public void setMotion_time(String motion_time) {
            this.motion_time = motion_time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

    }

    /**
     * Here motion_time is an int and step_number is a String. In DurationsBean step_number is an
     * int, so a today value and a weekly value need conversion before they can be combined or
     * compared.
     */
    public static class TodayBean {

        private int motion_time;
        private String step_number;

        public String getStep_number() {
            return step_number;
        }

        public void setStep_number(String step_number) {
            this.step_number = step_number;
        }

        public int getMotion_time() {
            return motion_time;
        }

        public void setMotion_time(int motion_time) {
            this.motion_time = motion_time;
        }
    }
}
