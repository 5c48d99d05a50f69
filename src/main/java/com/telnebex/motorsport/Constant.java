/*
 * Holds app-wide string keys, a title height value and date-time pattern strings. The fields are
 * public static but not final, so any code can reassign them at runtime and later readers see the
 * new value.
 */
package com.telnebex.motorsport;

public class Constant {

    public static String LATLNG_LIST = "LATLNG_LIST";// 经纬度列表 string类型

    public static int TITLE_HEIGHT = 48;

    public static String USER_INFO = "USER_INFO";
    public static String REGISTER_INFO = "REGISTER_INFO";

    public static String PAY_ACTION = "";
    public static String IMAGE_URL = "";


    public static String FORMAT = "yyyy-MM-dd";  //长格式的时间 yyyy-MM-dd
    public static String FORMAT_HM = "yyyy-MM-dd HH:mm";  //长格式的时间 yyyy-MM-dd HH:mm
    public static String FORMAT_HMS = "yyyy-MM-dd HH:mm:ss";  //长格式的时间 yyyy-MM-dd HH:mm:ss
    public static String FORMAT_ONLY_HM = "HH:mm";  //时间 HH:mm
}
