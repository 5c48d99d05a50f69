package com.telnebex.motorsport.bean.bussiness;

public class PlanBean {
    private String summary;
    private String plan;
    public String getSummary() { return summary; }
    public String getPlan() { return plan; }
}
