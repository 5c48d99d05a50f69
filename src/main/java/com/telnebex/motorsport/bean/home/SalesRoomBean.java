/*
 * Aggregates the data for one store_id: a carousel of image Strings, a single BrandInfoBean, and
 * lists of StoreBean, LeagueCourseBean, CoachBean and VideoBean. The outer bean and most nested
 * types expose getters only; StoreBean alone is Serializable and has setters for every field. The
 * lists and brand_info stay null when nothing assigns them.
 */
package com.telnebex.motorsport.bean.home;

import java.io.Serializable;
import java.util.List;

public class SalesRoomBean {
    private int store_id;
    private List<String> carousel;
    private BrandInfoBean brand_info;
    private List<StoreBean> store;
    private List<LeagueCourseBean> league_course;
    private List<CoachBean> coach;
    private List<VideoBean> video;
    public int getStore_id() { return store_id; }
    public List<String> getCarousel() { return carousel; }
    public BrandInfoBean getBrand_info() { return brand_info; }
    public List<StoreBean> getStore() { return store; }
    public List<LeagueCourseBean> getLeague_course() { return league_course; }
    public List<CoachBean> getCoach() { return coach; }
    public List<VideoBean> getVideo() { return video; }
    /**
     * Brand details; lat and lng are boxed Double, unlike StoreBean's primitive doubles, so they
     * can be null and unboxing a null into a double throws NullPointerException.
     */
    public static class BrandInfoBean {
        private String image;
        private String name;
        private String mobile;
        private String address;
        private String intro;
        private Double lat;
        private Double lng;
        public String getImage() { return image; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getAddress() { return address; }
        public String getIntro() { return intro; }
        public Double getLat() { return lat; }
        public Double getLng() { return lng; }
    }
    /**
     * Serializable and fully mutable, so an instance can be passed through Java serialization or
     * have its fields replaced in place; unassigned lat and lng read as 0.0.
     */
    public static class StoreBean implements Serializable {
        private String image;
        private String address;
        private String name;
        private String mobile;
        private double lat;
        private double lng;
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public double getLat() { return lat; }
        public void setLat(double lat) { this.lat = lat; }
        public double getLng() { return lng; }
        public void setLng(double lng) { this.lng = lng; }
    }
    /**
     * League course entry; c_id and schedule_id are ints while staff_id is a String, unlike the
     * int staff_id in ReserBean, so matching the two needs conversion.
     */
    public static class LeagueCourseBean {
        private int c_id;
        private String name;
        private String logo;
        private String course_type;
        private String number;
        private String staff_id;
        private String schedule_date;
        private String school_time;
        private String order_num;
        private int schedule_id;
        public int getC_id() { return c_id; }
        public String getName() { return name; }
        public String getLogo() { return logo; }
        public String getCourse_type() { return course_type; }
        public String getNumber() { return number; }
        public String getStaff_id() { return staff_id; }
        public String getSchedule_date() { return schedule_date; }
        public String getSchool_time() { return school_time; }
        public String getOrder_num() { return order_num; }
        public int getSchedule_id() { return schedule_id; }
    }
    /**
     * Minimal coach entry with an int id, real_name and avatar.
     */
    public static class CoachBean {
        private int id;
        private String real_name;
        private String avatar;
        public int getId() { return id; }
        public String getReal_name() { return real_name; }
        public String getAvatar() { return avatar; }
    }
    /**
     * One video entry; va_id and va_type are Strings, and file_url and image are held separately.
     */
    public static class VideoBean {
        private String va_id;
        private String name;
        private String file_url;
        private String va_type;
        private String image;
        public String getVa_id() { return va_id; }
        public String getName() { return name; }
        public String getFile_url() { return file_url; }
        public String getVa_type() { return va_type; }
        public String getImage() { return image; }
    }
}
