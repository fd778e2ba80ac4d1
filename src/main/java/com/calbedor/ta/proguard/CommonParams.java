/*
 * Map of device and app attributes filled once in the constructor, keyed by the short codes from
 * Keys, which it implements so the constants can be used unqualified. SdkContext.fillParams
 * creates it lazily and merges it into each event map it fills.
 */
package com.calbedor.ta.proguard;

import android.content.Context;
import android.os.Build;

import com.calbedor.ta.proguard.utils.AndroidVersions;
import com.calbedor.ta.proguard.utils.AppUtils;
import com.calbedor.ta.proguard.utils.DeviceUtils;
import com.calbedor.ta.proguard.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Locale;

public class CommonParams extends HashMap<String, Object> implements Keys {
  CommonParams(Context context) {
    // A null context leaves the map empty, and SdkContext then caches that empty map.
    if (context == null) return;
    put(NETWORK_TYPE, NetworkUtils.getNetworkType(context));
    put(IP_ADDRESS, NetworkUtils.getIpAddress(context));
    put(CARRIER, NetworkUtils.getCarrier(context));
    put(OS, "Android");
    // The value is looked up by the running API level.
    put(OS_VERSION, AndroidVersions.getVersionNames().get(Build.VERSION.SDK_INT));
    // A fixed string, not read from the build.
    put(SDK_VERSION, "2.0.6");
    put(SCREEN_WIDTH, DeviceUtils.getScreenWidth());
    put(SCREEN_HEIGHT, DeviceUtils.getScreenHeight());
    Locale locale = DeviceUtils.getLocale(context);
    put(LANG, locale.getLanguage());
    put(COUNTRY, locale.getCountry());
    put(APP_NAME, AppUtils.getAppName(context));
    put(APP_VERSION, AppUtils.getAppVersion(context));
    put(BUNDLE_ID, AppUtils.getBundleId(context));
    put(TIME_ZONE, AppUtils.getTimeZone());
    put(JAILBREAK, DeviceUtils.isJailbroken());
    put(DEVICE_MODEL, Build.MODEL);
  }
}
