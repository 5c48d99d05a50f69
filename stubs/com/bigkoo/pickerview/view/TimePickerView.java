// Stand-in for Android-PickerView: wheels for year..second (those the type shows), inside the set range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] w = new NumberPicker[6];
    private final Calendar start, end;
    private Calendar initial;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = o.startDate != null ? o.startDate : date(1900, 0, 1);
        end = o.endDate != null ? o.endDate : date(2100, 11, 31);
        // The month and day wheels always span 1–12 and 1–31, and a pick outside the range is
        // pulled back only on submit; Android-PickerView narrows those wheels in the range's first
        // and last year instead.
        int[][] range = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            w[i] = wheel(false);
            w[i].setMinValue(range[i][0]);
            w[i].setMaxValue(range[i][1]);
            final String label = o.labels[i] == null ? "" : o.labels[i];
            w[i].setFormatter(v -> (v < 10 ? "0" + v : String.valueOf(v)) + label);
            w[i].setVisibility(o.type.length > i && o.type[i] ? View.VISIBLE : View.GONE);
        }
        NumberPicker.OnValueChangeListener days = (p, a, b) -> fitDays();
        w[0].setOnValueChangedListener(days);
        w[1].setOnValueChangedListener(days);
        setDate(o.date);
    }

    private static Calendar date(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, 0, 0, 0);
        return c;
    }

    private void fitDays() {
        Calendar c = date(w[0].getValue(), w[1].getValue() - 1, 1);
        w[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Moves the wheels to the given date (now when null), kept inside the range. */
    public void setDate(Calendar date) {
        initial = clamp(date != null ? (Calendar) date.clone() : Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            int v = initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (i == 2) fitDays();
            w[i].setValue(v);
            if (i == 1) fitDays();
        }
    }

    private static int ymd(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private Calendar clamp(Calendar c) {
        Calendar bound = ymd(c) < ymd(start) ? start : ymd(c) > ymd(end) ? end : null;
        if (bound != null) c.set(bound.get(Calendar.YEAR), bound.get(Calendar.MONTH), bound.get(Calendar.DAY_OF_MONTH));
        return c;
    }

    @Override
    protected void onSubmit(View submit) {
        Calendar c = (Calendar) initial.clone();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++)
            if (w[i].getVisibility() == View.VISIBLE) c.set(FIELDS[i], w[i].getValue() - (i == 1 ? 1 : 0));
            else if (i == 2) c.set(Calendar.DAY_OF_MONTH, Math.min(initial.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (o.timeSelectListener != null) o.timeSelectListener.onTimeSelect(clamp(c).getTime(), submit);
    }
}
