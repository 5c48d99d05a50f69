package com.telnebex.motorsport;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.telnebex.motorsport";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.4";
  // Fields from build type: release
  public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
  public static final String QQ_APPID = "YOUR_QQ_APPID";
  public static final String QQ_APPKEY = "YOUR_QQ_APPKEY";
  public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
  public static final String WX_APPID = "YOUR_WX_APPID";
  public static final String WX_SECRET = "YOUR_WX_SECRET";
}
