/*
 * Supplies a date range to a tab strip: the tab title is the text field, and both icon getters
 * return 0 whatever the tab's state.
 */
package com.telnebex.motorsport.bean.bussiness;

import com.flyco.tablayout.listener.CustomTabEntity;

public class WeekPlanBean implements CustomTabEntity {
    public String start_date;
    public String end_date;
    public String text;

    @Override
    public String getTabTitle() {
        return text;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
