/*
 * Reads and writes typed values in one private preferences file. Writes use apply, so they reach
 * the disk later, but reads in this process already see them.
 */
package com.calbedor.ta.proguard.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file.
 */
public class PrefUtils {
  private static final String NAME = "ta_sdk_prefs";

  /**
   * Looked up on every call; the platform keeps one instance per file name.
   */
  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  public static int getInt(Context context, String key, int defValue) {
    return prefs(context).getInt(key, defValue);
  }

  public static void putInt(Context context, String key, int value) {
    prefs(context).edit().putInt(key, value).apply();
  }

  public static long getLong(Context context, String key, long defValue) {
    return prefs(context).getLong(key, defValue);
  }

  public static void putLong(Context context, String key, long value) {
    prefs(context).edit().putLong(key, value).apply();
  }

  /**
   * Package-private, so only classes in this package use string values; null means the key is
   * absent.
   */
  static String getString(Context context, String key) {
    return prefs(context).getString(key, null);
  }

  static void putString(Context context, String key, String value) {
    prefs(context).edit().putString(key, value).apply();
  }
}
