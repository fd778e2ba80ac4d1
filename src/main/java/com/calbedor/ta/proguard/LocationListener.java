/*
 * Single-method callback for latitude and longitude updates as doubles.
 */
package com.calbedor.ta.proguard;

public interface LocationListener {
  void onLocationUpdated(double lat, double lon);
}
