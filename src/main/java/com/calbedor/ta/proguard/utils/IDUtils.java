package com.calbedor.ta.proguard.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A random device id made on first use and kept in the SDK preferences.
 */
public class IDUtils {
  private static final String KEY_UUID = "uuid";

  public static synchronized String getUuid(Context context) {
    String uuid = PrefUtils.getString(context, KEY_UUID);
    if (TextUtils.isEmpty(uuid)) {
      uuid = UUID.randomUUID().toString().replace("-", "");
      PrefUtils.putString(context, KEY_UUID, uuid);
    }
    return uuid;
  }
}
