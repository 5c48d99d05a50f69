/*
 * Holds a name, price, logo and course_num for one item, all as Strings behind getters only, so
 * numeric values stay text.
 */
package com.telnebex.motorsport.bean.home;

public class BuyReserBean {
    private String course_num;
    private String name;
    private String price;
    private String logo;
    public String getCourse_num() { return course_num; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getLogo() { return logo; }
}
