/*
 * Holds one cart line with a select flag and a goods_num that both have setters; price stays a
 * String.
 */
package com.telnebex.motorsport.bean.home;

public class ShopCarBean {
    private boolean select;
    private int cart_id;
    private int goods_status;
    private int goods_num;
    private String price;
    private String image;
    private String goods_name;
    private String spec_key_value;
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public int getCart_id() { return cart_id; }
    public int getGoods_status() { return goods_status; }
    public int getGoods_num() { return goods_num; }
    /**
     * goods_num is an int with a setter and no range check, so zero or negative counts are stored
     * as given.
     */
    public void setGoods_num(int goods_num) { this.goods_num = goods_num; }
    public String getPrice() { return price; }
    public String getImage() { return image; }
    public String getGoods_name() { return goods_name; }
    public String getSpec_key_value() { return spec_key_value; }
}
