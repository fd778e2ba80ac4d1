/*
 * Reports the connection type, the first IPv4 address and the carrier name. The type and address
 * lookups return fixed text such as "NONE", "UNKNOWN" or "" instead of throwing.
 */
package com.calbedor.ta.proguard.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils {

  /**
   * WIFI, MOBILE, OTHER or NONE; UNKNOWN without the network-state permission.
   */
  public static String getNetworkType(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info;
    try {
      // Only this call is guarded; a missing connectivity service is treated the same as having no
      // network.
      info = cm == null ? null : cm.getActiveNetworkInfo();
    } catch (SecurityException e) {
      return "UNKNOWN";
    }
    // A network that exists but is not connected also gives "NONE".
    if (info == null || !info.isConnected()) {
      return "NONE";
    }
    switch (info.getType()) {
      case ConnectivityManager.TYPE_WIFI:
        return "WIFI";
      case ConnectivityManager.TYPE_MOBILE:
        return "MOBILE";
      // Any other type, such as ethernet, gives "OTHER".
      default:
        return "OTHER";
    }
  }

  /**
   * The first non-loopback IPv4 address of the device, or "".
   */
  public static String getIpAddress(Context context) {
    try {
      for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress address : Collections.list(nif.getInetAddresses())) {
          // A 4-byte raw address is IPv4, so 16-byte IPv6 addresses are skipped; the first match
          // in the system's interface order wins.
          if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
            return address.getHostAddress();
          }
        }
      }
    } catch (Exception e) {
      // Failures are logged and the method then returns "".
      Logger.warn("getIpAddress()", e);
    }
    return "";
  }

  public static String getCarrier(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // Without a telephony service the carrier is "".
    return tm == null ? "" : tm.getNetworkOperatorName();
  }
}
