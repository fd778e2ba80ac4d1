/*
 * Reads device facts: screen size, locale, a root check, the wlan0 hardware address and the device
 * name. Screen size comes from the system resources, so it needs no context. Only the address
 * lookup catches failures; it logs them and returns "".
 */
package com.calbedor.ta.proguard.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

public class DeviceUtils {

  public static int getScreenWidth() {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }

  public static Locale getLocale(Context context) {
    Locale locale = context.getResources().getConfiguration().locale;
    // Falls back to the default locale when the configuration has none.
    return locale != null ? locale : Locale.getDefault();
  }

  /**
   * Rooted when an su binary sits in one of the usual places.
   */
  public static boolean isJailbroken() {
    String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su"};
    for (String path : paths) {
      // One existing path is enough to return true; the file is never run.
      if (new File(path).exists()) {
        return true;
      }
    }
    return false;
  }

  /**
   * The wlan0 hardware address as aa:bb:.., or "" when the system does not give it out.
   */
  public static String getMacAddress(Context context) {
    try {
      for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        // Only the interface named wlan0 is read, compared without case; if no interface has that
        // name, the method returns "".
        if (!"wlan0".equalsIgnoreCase(nif.getName())) {
          continue;
        }
        byte[] mac = nif.getHardwareAddress();
        if (mac == null) {
          return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : mac) {
          if (sb.length() > 0) {
            sb.append(':');
          }
          // %02x gives two lowercase hex digits per byte, and a negative byte such as -1 prints as
          // "ff".
          sb.append(String.format("%02x", b));
        }
        return sb.toString();
      }
    } catch (Exception e) {
      // Lookup failures are logged and the method then returns "".
      Logger.warn("getMacAddress()", e);
    }
    return "";
  }

  /**
   * The name the user gave the device, else its model.
   */
  public static String getDeviceName(Context context) {
    // A null context skips the settings lookup, so the model is returned.
    String name = context == null ? null
        : Settings.Global.getString(context.getContentResolver(), "device_name");
    return TextUtils.isEmpty(name) ? Build.MODEL : name;
  }
}
