package com.calbedor.ta.proguard.utils;

import android.util.Log;

/**
 * SDK log. Debug and info lines are written only while debug is on; warnings and errors always.
 */
public class Logger {
  private static final String TAG = "TA";

  public static boolean debug;

  public static void debug(String message) {
    if (debug) {
      Log.d(TAG, message);
    }
  }

  public static void info(String message) {
    if (debug) {
      Log.i(TAG, message);
    }
  }

  public static void warn(String message, Throwable e) {
    Log.w(TAG, message, e);
  }

  public static void error(String message, Throwable e) {
    Log.e(TAG, message, e);
  }
}
