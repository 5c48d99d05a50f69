/*
 * User id and name with a list of staff rows, all read-only.
 */
package com.telnebex.motorsport.bean.bussiness;

import java.util.List;

public class HealthConsultantBean {
    private int user_id;
    private String user_name;
    private List<StaffBean> staff;
    public int getUser_id() { return user_id; }
    public String getUser_name() { return user_name; }
    public List<StaffBean> getStaff() { return staff; }
    public static class StaffBean {
        private String staff_name;
        /**
         * staff_id is a boxed Integer that may be null, while is_main is an int that defaults to
         * 0.
         */
        private Integer staff_id;
        private int is_main;
        public String getStaff_name() { return staff_name; }
        public Integer getStaff_id() { return staff_id; }
        public int getIs_main() { return is_main; }
    }
}
