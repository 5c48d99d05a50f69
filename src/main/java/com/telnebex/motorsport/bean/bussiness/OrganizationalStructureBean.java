/*
 * Brand with a list of stores, each store holding a list of staff names, all read-only.
 */
package com.telnebex.motorsport.bean.bussiness;

import java.util.List;

public class OrganizationalStructureBean {
    private String brand_name;
    private List<StoreBean> store;
    public String getBrand_name() { return brand_name; }
    public List<StoreBean> getStore() { return store; }
    public static class StoreBean {
        private String store_name;
        private List<StaffBean> staff;
        public String getStore_name() { return store_name; }
        public List<StaffBean> getStaff() { return staff; }
    }
    /**
     * Declared beside StoreBean rather than inside it, though only StoreBean's staff list uses it
     * here.
     */
    public static class StaffBean {
        private String real_name;
        public String getReal_name() { return real_name; }
    }
}
