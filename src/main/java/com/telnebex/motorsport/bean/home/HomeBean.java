/*
 * Bundles five lists, one per nested type: store images, acty entries, courses, shop items and
 * stores. Each list is read through a getter only and stays null when nothing assigns it. Among
 * the nested types only ShopBean has a setter, for its type field; the rest are read-only.
 */
package com.telnebex.motorsport.bean.home;

import java.util.List;

public class HomeBean {
    private List<StoreImgBean> store_img;
    private List<ActyBean> acty;
    private List<CourseBean> course;
    private List<ShopBean> shop;
    private List<StoreBean> store;
    public List<StoreImgBean> getStore_img() { return store_img; }
    public List<ActyBean> getActy() { return acty; }
    public List<CourseBean> getCourse() { return course; }
    public List<ShopBean> getShop() { return shop; }
    public List<StoreBean> getStore() { return store; }
    /**
     * Pairs an image reference with a url, both plain Strings.
     */
    public static class StoreImgBean {
        private String image;
        private String url;
        public String getImage() { return image; }
        public String getUrl() { return url; }
    }
    public static class ActyBean {
        private String acty_name;
        private String acty_url;
        public String getActy_name() { return acty_name; }
        public String getActy_url() { return acty_url; }
    }
    /**
     * Course entry with schedule_time and course_type kept as Strings, so any time or type
     * comparison needs parsing by the caller.
     */
    public static class CourseBean {
        private String course_name;
        private String schedule_time;
        private String course_type;
        public String getCourse_name() { return course_name; }
        public String getSchedule_time() { return schedule_time; }
        public String getCourse_type() { return course_type; }
    }
    public static class ShopBean {
        private int type;
        private int shop_id;
        private String shop_name;
        private String shop_price;
        private String shop_img;
        public int getType() { return type; }
        /**
         * type is the only writable field in these nested types, letting code retag a shop item
         * after it is built.
         */
        public void setType(int type) { this.type = type; }
        public int getShop_id() { return shop_id; }
        public String getShop_name() { return shop_name; }
        public String getShop_price() { return shop_price; }
        public String getShop_img() { return shop_img; }
    }
    public static class StoreBean {
        private int id;
        private String store_name;
        private String address;
        private String image;
        public int getId() { return id; }
        public String getStore_name() { return store_name; }
        public String getAddress() { return address; }
        public String getImage() { return image; }
    }
}
