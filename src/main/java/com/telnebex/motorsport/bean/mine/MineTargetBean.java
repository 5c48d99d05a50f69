/*
 * Holds two int targets, target_week_days and target_day_minute, which default to 0 and are set
 * without range checks; MineSportDateBean.TargetBean carries the same pair.
 */
package com.telnebex.motorsport.bean.mine;

public class MineTargetBean {

    private int target_week_days;
    private int target_day_minute;

    public int getTarget_week_days() {
        return target_week_days;
    }

    public void setTarget_week_days(int target_week_days) {
        this.target_week_days = target_week_days;
    }

    public int getTarget_day_minute() {
        return target_day_minute;
    }

    public void setTarget_day_minute(int target_day_minute) {
        this.target_day_minute = target_day_minute;
    }
}
