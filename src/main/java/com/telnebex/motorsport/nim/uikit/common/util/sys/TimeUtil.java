package com.telnebex.motorsport.nim.uikit.common.util.sys;

import java.util.Locale;

public class TimeUtil {

    /** Seconds as mm:ss, or HH:mm:ss from one hour on; e.g. 65 gives 01:05, 3725 gives 01:02:05. */
    public static String secToTime(int seconds) {
        int hours = seconds / 3600, minutes = seconds % 3600 / 60, secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
