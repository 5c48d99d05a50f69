/*
 * Each setter override calls the library setter and returns this, typed as the subclass. That
 * keeps a chain such as setDate(...).setTitleText(...) on this class, so it can end in
 * build(startHour, endHour).
 */
package com.telnebex.motorsport.business_ui.home.person.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The picker builder with one more build form: build(startHour, endHour) gives an hour/minute
 * picker limited to that window of the day (see {@link TimePickerView}).
 */
public class TimePickerBuilder extends com.bigkoo.pickerview.builder.TimePickerBuilder {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    /**
     * Passes o and the window straight to the view, with no check here that startHour is at most
     * endHour. The view lifts the top of the range to at least startHour, so build(20, 18) offers
     * only hour 20.
     */
    public TimePickerView build(int startHour, int endHour) {
        return new TimePickerView(o, startHour, endHour);
    }

    /**
     * Covariant overrides: without them each call would return the library's builder type, and
     * build(int, int) could no longer be called at the end of a chain.
     */
    @Override public TimePickerBuilder setType(boolean[] type) { super.setType(type); return this; }
    @Override public TimePickerBuilder setDate(Calendar date) { super.setDate(date); return this; }
    @Override public TimePickerBuilder setRangDate(Calendar start, Calendar end) { super.setRangDate(start, end); return this; }
    @Override public TimePickerBuilder setSubmitText(String s) { super.setSubmitText(s); return this; }
    @Override public TimePickerBuilder setCancelText(String s) { super.setCancelText(s); return this; }
    @Override public TimePickerBuilder setTitleText(String s) { super.setTitleText(s); return this; }
    @Override public TimePickerBuilder setSubCalSize(int sp) { super.setSubCalSize(sp); return this; }
    @Override public TimePickerBuilder setTitleSize(int sp) { super.setTitleSize(sp); return this; }
    @Override public TimePickerBuilder setTitleColor(int c) { super.setTitleColor(c); return this; }
    @Override public TimePickerBuilder setSubmitColor(int c) { super.setSubmitColor(c); return this; }
    @Override public TimePickerBuilder setCancelColor(int c) { super.setCancelColor(c); return this; }
    @Override public TimePickerBuilder isDialog(boolean b) { super.isDialog(b); return this; }
}
