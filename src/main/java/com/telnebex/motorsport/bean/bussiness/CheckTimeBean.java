/*
 * Read-only start_time and end_time strings; nothing here parses or orders them.
 */
package com.telnebex.motorsport.bean.bussiness;

public class CheckTimeBean {
    private String start_time;
    private String end_time;
    public String getStart_time() { return start_time; }
    public String getEnd_time() { return end_time; }
}
