/*
 * Read-only follow-up record of text fields plus int type, status and result.
 */
package com.telnebex.motorsport.bean.bussiness;

public class FollowRecordBean {
    private String real_name;
    private String add_time;
    /**
     * These three ints read 0 when absent, the same as an explicit 0.
     */
    private int type;
    private int status;
    private int result;
    private String remark;
    public String getReal_name() { return real_name; }
    public String getAdd_time() { return add_time; }
    public int getType() { return type; }
    public int getStatus() { return status; }
    public int getResult() { return result; }
    public String getRemark() { return remark; }
}
