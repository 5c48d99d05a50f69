/*
 * Holds one goods entry: an int goods_id with name, price and image Strings, all read-only.
 */
package com.telnebex.motorsport.bean.home;

public class SportShopListBean {
    private int goods_id;
    private String name;
    private String price;
    private String image;
    public int getGoods_id() { return goods_id; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getImage() { return image; }
}
