/*
 * Read-only description of one store together with its list of CardBean cards. Ids and flags are
 * ints, and times, names and contact details stay strings. is_main is the only value that can
 * change after loading.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class MineRoomBean {
    private List<CardBean> card;
    private String mobile;
    private String tip;
    private int store_id;
    private int is_main;
    private String logo;
    private String store_name;
    private String address;
    public List<CardBean> getCard() { return card; }
    public String getMobile() { return mobile; }
    public String getTip() { return tip; }
    public int getStore_id() { return store_id; }
    public int getIs_main() { return is_main; }
    /**
     * The single setter in the outer class, so a caller can flip is_main on the loaded instance in
     * place.
     */
    public void setIs_main(int is_main) { this.is_main = is_main; }
    public String getLogo() { return logo; }
    public String getStore_name() { return store_name; }
    public String getAddress() { return address; }
    public static class CardBean {
        private String image;
        private String card_name;
        /**
         * card_type is an int, so a missing value reads 0 rather than null and cannot be told
         * apart from a real 0.
         */
        private int card_type;
        private String add_time;
        private String expiration_time;
        public String getImage() { return image; }
        public String getCard_name() { return card_name; }
        public int getCard_type() { return card_type; }
        public String getAdd_time() { return add_time; }
        public String getExpiration_time() { return expiration_time; }
    }
}
