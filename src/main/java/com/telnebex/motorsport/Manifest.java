/*
 * Declares the app's custom permission name strings as constants, grouped in a nested permission
 * class.
 */
package com.telnebex.motorsport;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.telnebex.motorsport.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "com.telnebex.motorsport.permission.RECEIVE_MSG";
  }
}
