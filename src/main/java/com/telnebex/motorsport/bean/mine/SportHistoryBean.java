package com.telnebex.motorsport.bean.mine;

import com.telnebex.motorsport.bean.bussiness.WeekPlanBean;

/** A tab of the sport history screen; its title is the WeekPlanBean tab text. */
public class SportHistoryBean extends WeekPlanBean {
    public String getTitle() { return text; }
    public void setTitle(String title) { text = title; }
}
