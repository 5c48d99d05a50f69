/*
 * Shared string keys and a title height used across the app.
 */
package com.telnebex.base;

public class Constant {
    /**
     * Hawk key under which ParamsInterceptor stores and reads the access token.
     */
    public static String HAWK_TOKEN = "token";

    public static String ROLE_ID = "role_id";
    public static String LOGIN_TYPE = "login_type";
    public static int TITLE_HEIGHT = 48;

    public static String NO_SN = "no_sn";
}
