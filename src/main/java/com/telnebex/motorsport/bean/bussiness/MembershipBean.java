/*
 * Read-only member profile grouped as user info, current store, a list of cards and a list of all
 * stores; only a store's select flag can change.
 */
package com.telnebex.motorsport.bean.bussiness;

import java.util.List;

public class MembershipBean {
    private UserInfoBean user_info;
    private StoreBean store;
    private List<CardBean> card;
    private List<AllStoreBean> all_store;
    public UserInfoBean getUser_info() { return user_info; }
    public StoreBean getStore() { return store; }
    public List<CardBean> getCard() { return card; }
    public List<AllStoreBean> getAll_store() { return all_store; }
    public static class UserInfoBean {
        private String avatar;
        private String name;
        private String mobile;
        /**
         * count is held as text, so numeric use needs parsing first.
         */
        private String count;
        /**
         * sex is an int, so an absent value reads as 0.
         */
        private int sex;
        public String getAvatar() { return avatar; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getCount() { return count; }
        public int getSex() { return sex; }
    }
    public static class StoreBean {
        private String name;
        public String getName() { return name; }
    }
    public static class CardBean {
        private int c_id;
        private int support_store;
        private int card_type;
        private String name;
        /**
         * price is a String; nothing here parses or formats it.
         */
        private String price;
        public int getC_id() { return c_id; }
        /**
         * support_store and card_type are int codes that this class does not interpret.
         */
        public int getSupport_store() { return support_store; }
        public int getCard_type() { return card_type; }
        public String getName() { return name; }
        public String getPrice() { return price; }
    }
    public static class AllStoreBean {
        private String name;
        /**
         * The only mutable field in this file, starting false; setSelect changes one store and
         * leaves the others as they are.
         */
        private boolean select;
        public String getName() { return name; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
