/*
 * Holds three ints, motion_time, step_number and week, with plain accessors and no range checks;
 * MineSportDateBean.DurationsBean has the same fields and types but is a separate type.
 */
package com.telnebex.motorsport.bean.mine;

public class WeekDataBean {

    private int motion_time;
    private int step_number;
    private int week;

    public int getMotion_time() {
        return motion_time;
    }

    public void setMotion_time(int motion_time) {
        this.motion_time = motion_time;
    }

    public int getStep_number() {
        return step_number;
    }

    public void setStep_number(int step_number) {
        this.step_number = step_number;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
