/*
 * Holds one membership-card contract row: the member, the card and its order, and the stores it
 * applies to, all as private fields with plain accessors. Apart from user_id and valid_num, every
 * field is a String, so dates, prices and counts pass through as text with no parsing or
 * arithmetic here.
 */
package com.telnebex.motorsport.bean.bussiness;

public class ConstractManagerBean {

    /**
     * user_id : 80
     * user_name : 示例用户
     * mobile : 13000000000
     * card_store : jldednhfs
     * hy_name : 会员名fdjfhd
     * card_sn : 134444
     * order_sn : jfdhsl
     * expiration_time : 2039/9/11
     * yx_time : 20
     * card_type : 1vdvdn
     * support_store : jvkdsnvsndv
     * card_name : 卡名称2铁蒺藜
     * valid_num : 40
     * vip_price : 400
     * add_time : 2019/9/11 16:00:00
     */

    private int user_id;
    private String user_name;
    /**
     * mobile is kept as text, so leading zeros or a plus sign survive. An 11-digit value like the
     * sample 13000000000 would also overflow an int.
     */
    private String mobile;
    private String card_store;
    private String hy_name;
    private String card_sn;
    private String order_sn;
    /**
     * Both expiration_time and add_time are plain strings in a slash-separated form such as
     * 2039/9/11. Callers that compare or sort them must parse first, since text order puts
     * 2039/10/1 before 2039/9/11.
     */
    private String expiration_time;
    /**
     * yx_time is a String even though its sample value is numeric, so any arithmetic needs a
     * parse, which throws on non-digit text.
     */
    private String yx_time;
    private String card_type;
    private String support_store;
    private String card_name;
    /**
     * valid_num is the one int count here and reads 0 when unset.
     */
    private int valid_num;
    /**
     * vip_price is text, so a value like 400 arrives as a string and is not rounded or converted.
     */
    private String vip_price;
    private String add_time;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCard_store() {
        return card_store;
    }

    public void setCard_store(String card_store) {
        this.card_store = card_store;
    }

    public String getHy_name() {
        return hy_name;
    }

    public void setHy_name(String hy_name) {
        this.hy_name = hy_name;
    }

    public String getCard_sn() {
        return card_sn;
    }

    public void setCard_sn(String card_sn) {
        this.card_sn = card_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    public String getYx_time() {
        return yx_time;
    }

    public void setYx_time(String yx_time) {
        this.yx_time = yx_time;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getSupport_store() {
        return support_store;
    }

    public void setSupport_store(String support_store) {
        this.support_store = support_store;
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

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
