/*
 * Describes one card entry: card fields such as card_name, card_type, card_id and user_card_sn, a
 * mobile string, and a list of StoreNameBean entries. Each store entry pairs an int store_id with
 * a store_name string. The outer class and its nested class only store and return values. The list
 * getter and setter pass the same reference through, so changes made to the list returned by
 * getStore_name show up in this object.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class MineCarListBean {

    private String mobile;
    private int id;
    private String card_name;
    private int valid_num;
    private int card_type;
    private int valid_time;
    private String explain;
    private String user_card_sn;
    private int card_id;
    /**
     * store_name is null until setStore_name is called, so callers that iterate it must check for
     * null as well as for an empty list.
     */
    private List<StoreNameBean> store_name;
    /**
     * expiration_time is a long while valid_time is an int; nothing here converts or compares the
     * two.
     */
    private long expiration_time;

    public long getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(long expiration_time) {
        this.expiration_time = expiration_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public int getValid_num() {
        return valid_num;
    }

    public void setValid_num(int valid_num) {
        this.valid_num = valid_num;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public int getValid_time() {
        return valid_time;
    }

    public void setValid_time(int valid_time) {
        this.valid_time = valid_time;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getUser_card_sn() {
        return user_card_sn;
    }

    public void setUser_card_sn(String user_card_sn) {
        this.user_card_sn = user_card_sn;
    }

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public List<StoreNameBean> getStore_name() {
        return store_name;
    }

    public void setStore_name(List<StoreNameBean> store_name) {
        this.store_name = store_name;
    }

    /**
     * A static nested class, so it can be created without an outer instance. Its store_name field
     * is a single String, while the outer field of the same name is a list of these entries.
     */
    public static class StoreNameBean {

        private int store_id;
        private String store_name;

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
