package com.telnebex.motorsport.util;

public class MathUtil {

    /** value as a whole percentage of total, rounded, e.g. (30.0, 40) gives 75. */
    public static int accuracy(double value, int total) {
        return (int) (value * 100 / total + 0.5);
    }
}
