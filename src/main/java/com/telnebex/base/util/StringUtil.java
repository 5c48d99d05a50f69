/*
 * Helpers for date strings, timestamps, two-decimal amount input and literal text removal.
 */
package com.telnebex.base.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

    /**
     * 时间戳转日期; 服务器多给秒, 部分字段给毫秒 (大于 1e11 视为毫秒)
     */
    public static String timeFormat(long time, String pattern) {
        // Formats with the default locale and time zone. 1500 is treated as seconds and becomes
        // 1,500,000 ms, while 200000000000 is taken as milliseconds unchanged.
        return new SimpleDateFormat(pattern).format(new Date(time > 100000000000L ? time : time * 1000));
    }

    /**
     * 日期转时间戳 (秒)
     */
    public static String date2TimeStamp(String date, String pattern) {
        try {
            // Integer division drops the milliseconds, and parsing uses the default time zone.
            // Unparseable input returns "".
            return String.valueOf(new SimpleDateFormat(pattern).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 金额输入: 小数点后最多两位
     */
    public static void set2InputFilter(EditText editText) {
        // Replaces any filters already set on the field.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit, so pastes and mid-text inserts
                // are checked too.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                // Returning "" rejects the edit and null keeps it. Typing 5 at the end of "12.34"
                // gives "12.345", three digits after the dot, so it is rejected.
                return dot >= 0 && result.length() - dot - 1 > 2 ? "" : null;
            }
        }});
    }

    public static String replaceAll(String src, String toRemove) {
        // Plain text replacement of every occurrence, not a regex.
        return src.replace(toRemove, "");
    }
}
