/*
 * Maps API levels to Android release names; the map is built once, when the class loads.
 */
package com.calbedor.ta.proguard.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Android release names by API level.
 */
public class AndroidVersions {
  private static final Map<Integer, String> NAMES = new HashMap<>();

  static {
    String[] names = {"4.0", "4.0.3", "4.1", "4.2", "4.3", "4.4", "4.4W", "5.0", "5.1", "6.0", "7.0",
        "7.1", "8.0", "8.1", "9", "10", "11", "12", "12L", "13", "14", "15"};
    for (int i = 0; i < names.length; i++) {
      // Index 0 is level 14, so the 22 names cover levels 14 to 35, with "4.4W" at 20.
      NAMES.put(14 + i, names[i]);
    }
  }

  public static Map<Integer, String> getVersionNames() {
    return NAMES;
  }
}
