/*
 * Holds an order summary: a list of GoodsBean lines, totals and amounts as Strings, and one nested
 * AddressBean. The outer bean is read-only, while GoodsBean has a setter for every field. The
 * nested AddressBean is a separate type from the AddressBean in the same package and shadows it
 * inside this class.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class CreateOrderBean {
    private List<GoodsBean> goods;
    /**
     * goods_num, the prices and the amounts are Strings, so totals such as total_amount are taken
     * as given, not recomputed here.
     */
    private String goods_num;
    private String goods_price;
    private String shipping_price;
    private String order_amount;
    private String total_amount;
    private String user_money;
    /**
     * Refers to the nested CreateOrderBean.AddressBean, not the package-level AddressBean; the two
     * types are not interchangeable.
     */
    private AddressBean address;
    public List<GoodsBean> getGoods() { return goods; }
    public String getGoods_num() { return goods_num; }
    public String getGoods_price() { return goods_price; }
    public String getShipping_price() { return shipping_price; }
    public String getOrder_amount() { return order_amount; }
    public String getTotal_amount() { return total_amount; }
    public String getUser_money() { return user_money; }
    public AddressBean getAddress() { return address; }
    /**
     * GoodsBean holds both goods_price and price, each as a settable String.
     */
    public static class GoodsBean {
        private String goods_image;
        private String goods_name;
        private String goods_price;
        private String goods_num;
        private String price;
        public String getGoods_image() { return goods_image; }
        public void setGoods_image(String goods_image) { this.goods_image = goods_image; }
        public String getGoods_name() { return goods_name; }
        public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
        public String getGoods_price() { return goods_price; }
        public void setGoods_price(String goods_price) { this.goods_price = goods_price; }
        public String getGoods_num() { return goods_num; }
        public void setGoods_num(String goods_num) { this.goods_num = goods_num; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }
    public static class AddressBean {
        private String address_id;
        private String consignee;
        private String address;
        private String mobile;
        public String getAddress_id() { return address_id; }
        public String getConsignee() { return consignee; }
        public String getAddress() { return address; }
        public String getMobile() { return mobile; }
    }
}
