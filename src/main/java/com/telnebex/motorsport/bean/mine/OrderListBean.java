/*
 * Read-only order summary row. order_id and status are ints that read 0 when unset, while
 * goods_num and total_amount are strings for callers to parse. The int status and the string
 * goods_status are separate fields with no link made here.
 */
package com.telnebex.motorsport.bean.mine;

public class OrderListBean {
    private String order_sn;
    private int order_id;
    private String goods_status;
    private String goods_num;
    private String total_amount;
    private String image_url;
    private int status;
    private String pay_code;
    public String getOrder_sn() { return order_sn; }
    public int getOrder_id() { return order_id; }
    public String getGoods_status() { return goods_status; }
    public String getGoods_num() { return goods_num; }
    public String getTotal_amount() { return total_amount; }
    public String getImage_url() { return image_url; }
    public int getStatus() { return status; }
    public String getPay_code() { return pay_code; }
}
