/*
 * Holds a titled row of counts over three periods, day, week and month, as ints with plain getters
 * and setters.
 */
package com.telnebex.motorsport.bean.bussiness;

public class StatisticsBean {

    /**
     * title : 签到
     * day_total : 30
     * week_total : 364
     * moth_total : 900
     */

    private String title;
    /**
     * The three totals are stored independently, and nothing here sums them or checks them against
     * each other. An unset total reads 0.
     */
    private int day_total;
    private int week_total;
    private int moth_total;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDay_total() {
        return day_total;
    }

    public void setDay_total(int day_total) {
        this.day_total = day_total;
    }

    public int getWeek_total() {
        return week_total;
    }

    public void setWeek_total(int week_total) {
        this.week_total = week_total;
    }

    public int getMoth_total() {
        return moth_total;
    }

    public void setMoth_total(int moth_total) {
        this.moth_total = moth_total;
    }
}
