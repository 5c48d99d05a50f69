/*
 * Describes one card entry: int id and card_type, with name, image, price, vip_price, valid_time
 * and valid_num kept as Strings behind getters only.
 */
package com.telnebex.motorsport.bean.mine;

public class BuyCardListBean {
    private int id;
    private String name;
    private String price;
    private String image;
    /**
     * card_type is an int, so an unassigned value reads as 0.
     */
    private int card_type;
    private String valid_time;
    private String valid_num;
    private String vip_price;
    public int getId() { return id; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getImage() { return image; }
    public int getCard_type() { return card_type; }
    public String getValid_time() { return valid_time; }
    public String getValid_num() { return valid_num; }
    public String getVip_price() { return vip_price; }
}
