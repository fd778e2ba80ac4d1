/*
 * Carries optional per-event data (MAC address, account, location) and copies it into an event map
 * through fillInto. The with* factories never change their input: each copies it, replaces one
 * field and returns the copy, except withConfig with a null config, which returns the input
 * itself.
 */
package com.calbedor.ta.proguard;

import android.content.Context;

import com.calbedor.ta.TAConfig;
import com.calbedor.ta.entity.TRSAccountInfo;
import com.calbedor.ta.proguard.utils.DeviceUtils;

import java.util.Map;

public class EventExtras {
  private String macAddress;
  private TRSAccountInfo account;
  private double[] location;

  public static void fillInto(EventExtras extras, Map<String, Object> params) {
    // Null extras add nothing; otherwise params must be non-null.
    if (extras == null) return;
    if (extras.account != null) {
      params.put(Keys.UID, extras.account.getUid());
      params.put(Keys.SE_USER_NAME, extras.account.getUserName());
    }
    if (extras.location != null) {
      // Index 0 is latitude and index 1 is longitude, so the array needs at least two elements.
      params.put(Keys.LATITUDE, extras.location[0]);
      params.put(Keys.LONGITUDE, extras.location[1]);
    }
    // Always written, even when empty or null.
    params.put(Keys.MAC_ADDRESS, extras.macAddress);
  }

  static EventExtras withLocation(EventExtras extras, double[] location) {
    EventExtras ext = new EventExtras(extras);
    ext.location = location;
    return ext;
  }

  static EventExtras withAccount(EventExtras extras, TRSAccountInfo account) {
    EventExtras ext = new EventExtras(extras);
    ext.account = account;
    return ext;
  }

  static EventExtras withConfig(EventExtras extras, TAConfig config) {
    if (config == null) return extras;
    EventExtras ext = new EventExtras(extras);
    // Reads the context from SdkContext, so SdkContext must be initialized first.
    ext.macAddress = config.isMacCollect() ? DeviceUtils.getMacAddress(SdkContext.getInstance().getContext()) : "";
    return ext;
  }

  EventExtras(Context context, TAConfig config) {
    macAddress = config.isMacCollect() ? DeviceUtils.getMacAddress(context) : "";
  }

  private EventExtras(EventExtras that) {
    // A null source leaves every field null, so fillInto then writes a null MAC address.
    if (that == null) return;
    account = that.account;
    location = that.location;
    macAddress = that.macAddress;
  }
}
