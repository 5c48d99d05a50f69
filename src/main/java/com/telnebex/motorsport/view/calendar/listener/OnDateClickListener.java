/*
 * Callback through which a calendar view reports a tapped date.
 */
package com.telnebex.motorsport.view.calendar.listener;

import org.joda.time.DateTime;

public interface OnDateClickListener {
    void onDateClick(DateTime dateTime);
}
