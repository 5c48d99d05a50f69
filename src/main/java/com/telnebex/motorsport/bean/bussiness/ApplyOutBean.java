/*
 * Holds one out-of-office request record as private fields behind plain getters and setters.
 * Setters store values as given, with no checks and no ordering enforced between fields.
 */
package com.telnebex.motorsport.bean.bussiness;

public class ApplyOutBean {

    /**
     * out_id : 45
     * staff_name : 员工1
     * approval_name : 审批人00001
     * y_starttime : 1567584000000
     * y_endtime : 1567670400000
     * destination : 去哪里呀
     * reason : 出差
     * status : 0
     */
    private int out_id;
    private String staff_name;
    private String approval_name;
    /**
     * The two times are long because values like the sample 1567584000000 exceed the int maximum
     * of 2,147,483,647. The sample end is 86,400,000 greater than the start.
     */
    private long y_starttime;
    private long y_endtime;
    private String destination;
    private String reason;
    /**
     * status reads 0 when never set, the same as the sample value, so an absent status cannot be
     * told from 0.
     */
    private int status;

    public int getOut_id() {
        return out_id;
    }

    public void setOut_id(int out_id) {
        this.out_id = out_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getApproval_name() {
        return approval_name;
    }

    public void setApproval_name(String approval_name) {
        this.approval_name = approval_name;
    }

    public long getY_starttime() {
        return y_starttime;
    }

    public void setY_starttime(long y_starttime) {
        this.y_starttime = y_starttime;
    }

    public long getY_endtime() {
        return y_endtime;
    }

    public void setY_endtime(long y_endtime) {
        this.y_endtime = y_endtime;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
