/*
 * Mutable day entry of week, day and ymd strings plus a boolean select; setSelect changes only
 * this entry, so any one-at-a-time selection is up to the caller.
 */
package com.telnebex.motorsport.bean;

public class PlanWeekBean {
    private String week;
    private String day;
    private String ymd;
    private boolean select;
    public String getWeek() { return week; }
    public void setWeek(String week) { this.week = week; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getYmd() { return ymd; }
    public void setYmd(String ymd) { this.ymd = ymd; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
