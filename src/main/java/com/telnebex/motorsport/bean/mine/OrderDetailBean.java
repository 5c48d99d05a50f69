/*
 * Read-only order record. It holds the buyer contact with the address split into province, city,
 * area and address, the money amounts as strings, and both a raw status and a display status_str.
 * It also has three long time values and a list of GoodsBean lines, each with an int quantity and
 * a string price. Nothing here computes totals; order_amount, total_amount and shipping_price are
 * taken as given.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class OrderDetailBean {
    private int order_id;
    private String status_str;
    private String consignee;
    private String mobile;
    private String order_amount;
    private String province;
    private String city;
    private String area;
    private String address;
    private String total_amount;
    private String shipping_price;
    private String order_sn;
    private String pay_code;
    private String store_mobile;
    private String status;
    /**
     * add_time, confirm_time and second are longs that read 0 when unset; this class does not turn
     * them into dates.
     */
    private long add_time;
    private long confirm_time;
    /**
     * support_return is an int flag that defaults to 0 when not set.
     */
    private int support_return;
    private long second;
    private List<GoodsBean> goods;
    public int getOrder_id() { return order_id; }
    public String getStatus_str() { return status_str; }
    public String getConsignee() { return consignee; }
    public String getMobile() { return mobile; }
    public String getOrder_amount() { return order_amount; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getArea() { return area; }
    public String getAddress() { return address; }
    public String getTotal_amount() { return total_amount; }
    public String getShipping_price() { return shipping_price; }
    public String getOrder_sn() { return order_sn; }
    public String getPay_code() { return pay_code; }
    public String getStore_mobile() { return store_mobile; }
    public String getStatus() { return status; }
    public long getAdd_time() { return add_time; }
    public long getConfirm_time() { return confirm_time; }
    public int getSupport_return() { return support_return; }
    public long getSecond() { return second; }
    /**
     * The list instance itself, or null when absent.
     */
    public List<GoodsBean> getGoods() { return goods; }
    public static class GoodsBean {
        private int goods_num;
        private String image;
        private String goods_name;
        private String price;
        public int getGoods_num() { return goods_num; }
        public String getImage() { return image; }
        public String getGoods_name() { return goods_name; }
        public String getPrice() { return price; }
    }
}
