/*
 * Ranking list of ItemsBean rows plus one StaffInfoBean for a single staff member, all read-only.
 */
package com.telnebex.motorsport.bean.bussiness;

import java.util.List;

public class CoachRankBean {
    private List<ItemsBean> items;
    private StaffInfoBean staff_info;
    public List<ItemsBean> getItems() { return items; }
    public StaffInfoBean getStaff_info() { return staff_info; }
    public static class StaffInfoBean {
        /**
         * staff_order is text, so arithmetic or comparison on it needs parsing first.
         */
        private String staff_order;
        private String staff_avatar;
        private String staff_name;
        public String getStaff_order() { return staff_order; }
        public String getStaff_avatar() { return staff_avatar; }
        public String getStaff_name() { return staff_name; }
    }
    public static class ItemsBean {
        private String avatar;
        private String staff_name;
        /**
         * score is a String; compared as text, "10" sorts before "9", so a numeric ranking needs
         * parsing first.
         */
        private String score;
        public String getAvatar() { return avatar; }
        public String getStaff_name() { return staff_name; }
        public String getScore() { return score; }
    }
}
