/*
 * Read-only int id with summary and plan strings, filled only by reflection.
 */
package com.telnebex.motorsport.bean.bussiness;

public class PlanBean {
    private int id;
    private String summary;
    private String plan;
    public int getId() { return id; }
    public String getSummary() { return summary; }
    public String getPlan() { return plan; }
}
