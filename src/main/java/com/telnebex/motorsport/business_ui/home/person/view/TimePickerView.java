/*
 * The constructor builds two NumberPicker wheels, sets their ranges, labels and starting values,
 * and onSubmit turns the wheel values into a Date for the options' listener. The startHour field
 * drives both the hour wheel's range and the offset taken off on submit. The options date, or the
 * current time when none is set, fixes the starting wheel positions and the day part of the
 * result.
 */
package com.telnebex.motorsport.business_ui.home.person.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;

/**
 * Hour and minute wheels for the hours startHour..endHour. The date handed to the listener
 * carries the hour counted from startHour (08:30 in a window starting at 6 gives hours 2), which
 * the caller adds back.
 */
public class TimePickerView extends BasePickerView {
    private final NumberPicker hour, minute;
    private final int startHour;

    public TimePickerView(PickerOptions options, int startHour, int endHour) {
        super(options);
        this.startHour = startHour;
        hour = wheel(false);
        hour.setMinValue(startHour);
        // Math.max keeps the range valid when endHour is below startHour; the wheel then offers
        // only startHour.
        hour.setMaxValue(Math.max(startHour, endHour));
        // Shows the hour as two digits followed by the suffix in o.labels[3], so 7 appears as 07
        // plus that suffix.
        hour.setFormatter(v -> String.format("%02d", v) + o.labels[3]);
        minute = wheel(true);
        minute.setMinValue(0);
        minute.setMaxValue(59);
        minute.setFormatter(v -> String.format("%02d", v) + o.labels[4]);
        Calendar date = o.date != null ? o.date : Calendar.getInstance();
        // Clamps the starting hour into the window. With 6..22, a date at 03:00 starts the wheel
        // on 6, one at 23:00 on 22, and one at 14:00 on 14.
        hour.setValue(Math.min(hour.getMaxValue(), Math.max(startHour, date.get(Calendar.HOUR_OF_DAY))));
        minute.setValue(date.get(Calendar.MINUTE));
    }

    @Override
    protected void onSubmit(View submit) {
        // Clones the date so the fields set below do not change o.date itself. Year, month and day
        // come from it, or from now when no date was set.
        Calendar c = o.date != null ? (Calendar) o.date.clone() : Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour.getValue() - startHour);
        c.set(Calendar.MINUTE, minute.getValue());
        // Seconds and milliseconds are cleared, so the result depends only on the two wheels and
        // the base day.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // With no listener set, the pick is dropped silently.
        if (o.timeSelectListener != null) o.timeSelectListener.onTimeSelect(c.getTime(), submit);
    }
}
