/*
 * Read-only approval row; with no setters or constructor, its fields are filled only by
 * reflection.
 */
package com.telnebex.motorsport.bean.bussiness;

public class ApprovalListBean {
    private int out_id;
    /**
     * The three times are long, so values beyond int range fit; nothing here converts them.
     */
    private long add_time;
    private long y_starttime;
    private long y_endtime;
    private String staff_name;
    private String destination;
    private int status;
    public int getOut_id() { return out_id; }
    public long getAdd_time() { return add_time; }
    public long getY_starttime() { return y_starttime; }
    public long getY_endtime() { return y_endtime; }
    public String getStaff_name() { return staff_name; }
    public String getDestination() { return destination; }
    public int getStatus() { return status; }
}
