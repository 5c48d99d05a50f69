/*
 * Shows seven day cells from a Monday to the following Sunday, highlights one selected date, and
 * lets the user pick a day or fling to another week. monday and selected are the shared state: a
 * tap or setStartDate changes selected, and a horizontal fling moves monday by a week. Both paths
 * end in refresh, which rewrites the day numbers and the highlight. The constructor builds the
 * cells, then calls setStartDate with the current time, so both fields are set before any tap or
 * draw.
 */
package com.telnebex.motorsport.view.calendar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnebex.motorsport.R;
import com.telnebex.motorsport.view.calendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

/**
 * One week (Monday to Sunday) as a row of day cells. Tapping a day selects it and reports it;
 * swiping left or right shows the next or previous week.
 */
public class WeekCalendar extends LinearLayout {
    /**
     * Column headers, Monday first, matching Joda's ISO day numbers 1 to 7 that setStartDate
     * relies on.
     */
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    /**
     * The day-number views, with index 0 as Monday; refresh writes into these.
     */
    private final TextView[] days = new TextView[7];
    private DateTime monday;
    /**
     * Can fall outside the shown week after a fling, and then no cell is highlighted.
     */
    private DateTime selected;
    private OnDateClickListener onDateClickListener;
    private final GestureDetector gestureDetector;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (6 * density);
        for (int i = 0; i < 7; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, pad, 0, pad);
            TextView week = new TextView(context);
            week.setText(WEEK[i]);
            week.setTextSize(12);
            week.setTextColor(ContextCompat.getColor(context, R.color.util_text_light));
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            day.setTextSize(15);
            int size = (int) (32 * density);
            // A fixed 32dp square, so the oval background draws as a circle.
            LayoutParams dayParams = new LayoutParams(size, size);
            dayParams.topMargin = pad;
            cell.addView(week);
            cell.addView(day, dayParams);
            // Copied into a final local so each click listener keeps its own column.
            final int index = i;
            cell.setOnClickListener(v -> {
                // Reads monday at tap time, so after a fling the same column picks that day in the
                // newly shown week.
                select(monday.plusDays(index));
                if (onDateClickListener != null) onDateClickListener.onDateClick(selected);
            });
            days[i] = day;
            // Zero width with weight 1 splits the row into seven equal columns.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the detector never saw the down event. A fling that is more
                // vertical than horizontal is not handled.
                if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                // Negative velocity is a leftward swipe, which moves to the next week; positive
                // goes back one week.
                monday = monday.plusWeeks(velocityX < 0 ? 1 : -1);
                refresh();
                return true;
            }
        });
        setStartDate(DateTime.now());
    }

    /** Shows the week holding date, with date selected. The listener is not called. */
    public void setStartDate(DateTime date) {
        // Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday, so a Thursday (4) goes back
        // 3 days. The time is cut to midnight so plusDays lands on day starts.
        monday = date.withTimeAtStartOfDay().minusDays(date.getDayOfWeek() - 1);
        select(date);
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    private void select(DateTime date) {
        selected = date;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < 7; i++) {
            DateTime day = monday.plusDays(i);
            // Compared as LocalDate because selected keeps its time of day while the cells are at
            // midnight.
            boolean isSelected = day.toLocalDate().equals(selected.toLocalDate());
            days[i].setText(String.valueOf(day.getDayOfMonth()));
            days[i].setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.util_selected_text : R.color.util_text));
            if (isSelected) {
                // A new drawable for the selected cell. Every other cell has its background
                // cleared, so at most one is highlighted.
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(ContextCompat.getColor(getContext(), R.color.util_progress));
                days[i].setBackground(circle);
            } else {
                days[i].setBackground(null);
            }
        }
    }

    /**
     * Returning true once a fling is found takes the rest of the gesture from the cells. Until
     * then, taps still reach them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector watches every touch; a horizontal fling then changes the week.
        return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when no fling is found, so this view keeps receiving the gesture it
        // was given.
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
