/*
 * Read-only row of an int co_id, an int valid_num and eight strings, including order_sn, times,
 * num and price.
 */
package com.telnebex.motorsport.bean.bussiness;

public class PotentialMembershipBean {
    private int co_id;
    private String course_name;
    private String name;
    private String order_sn;
    private String add_time;
    private String expiration_time;
    private String card_id;
    /**
     * valid_num is an int but num is a String, so comparing or subtracting them needs num parsed
     * first.
     */
    private int valid_num;
    private String num;
    private String price;
    public int getCo_id() { return co_id; }
    public String getCourse_name() { return course_name; }
    public String getName() { return name; }
    public String getOrder_sn() { return order_sn; }
    public String getAdd_time() { return add_time; }
    public String getExpiration_time() { return expiration_time; }
    public String getCard_id() { return card_id; }
    public int getValid_num() { return valid_num; }
    public String getNum() { return num; }
    public String getPrice() { return price; }
}
