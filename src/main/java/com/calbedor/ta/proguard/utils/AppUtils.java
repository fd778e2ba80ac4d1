package com.calbedor.ta.proguard.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AppUtils {

  public static String getAppName(Context context) {
    ApplicationInfo info = context.getApplicationInfo();
    CharSequence label = info.loadLabel(context.getPackageManager());
    return label == null ? "" : label.toString();
  }

  public static String getAppVersion(Context context) {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  public static String getBundleId(Context context) {
    return context.getPackageName();
  }

  public static String getTimeZone() {
    return TimeZone.getDefault().getID();
  }

  /**
   * Milliseconds as yyyyMMddHHmmssSSS in the device time zone.
   */
  public static String formatTime(long timestamp) {
    return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date(timestamp));
  }

  /**
   * True when this process is the one named after the package. A process not found in the running
   * list counts as the main one.
   */
  public static boolean isMainProcess(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
    if (processes == null) {
      return true;
    }
    int pid = Process.myPid();
    for (ActivityManager.RunningAppProcessInfo process : processes) {
      if (process.pid == pid) {
        return context.getPackageName().equals(process.processName);
      }
    }
    return true;
  }

  /**
   * The value under key as text, or null when absent.
   */
  public static String getString(Map<String, Object> map, String key) {
    Object value = map == null ? null : map.get(key);
    return value == null ? null : String.valueOf(value);
  }
}
