package com.telnebex.motorsport.util;

/**
 * Day-of-week labels for the schedule_week numbers the server sends (0 = Sunday).
 */
public class WeekUtil {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Same mapping as ReserGroupAdapter.getWeekStr: any number outside 0..5 reads as 周六. */
    public static String getWeekStr(int scheduleWeek) {
        return scheduleWeek >= 0 && scheduleWeek < 6 ? WEEK[scheduleWeek] : WEEK[6];
    }
}
