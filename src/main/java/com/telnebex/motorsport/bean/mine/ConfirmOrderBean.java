/*
 * Wraps a single read-only order_sn String.
 */
package com.telnebex.motorsport.bean.mine;

public class ConfirmOrderBean {
    private String order_sn;
    public String getOrder_sn() { return order_sn; }
}
