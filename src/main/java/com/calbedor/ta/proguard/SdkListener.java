/*
 * Tracking contract that also receives config and location updates through ConfigListener and
 * LocationListener. Its methods take raw events, event id and name pairs with optional extras,
 * callbacks, account changes, page info, durations, or a config to apply.
 */
package com.calbedor.ta.proguard;

import com.calbedor.ta.TA;
import com.calbedor.ta.TAConfig;
import com.calbedor.ta.entity.TRSAccountEventType;
import com.calbedor.ta.entity.TRSAccountInfo;
import com.calbedor.ta.entity.TRSPageInfo;

import java.util.Map;

public interface SdkListener extends ConfigListener, LocationListener {
  void recordEvent(TrackEvent event);

  void trackWithExtras(String eventId, String eventName, Map<String, String> extras);

  void trackPair(String eventId, String eventName);

  void trackCallback(String eventId, TA.Callback callback);

  void trackAccount(TRSAccountEventType type, TRSAccountInfo accountInfo);

  void applyConfig(TAConfig config);

  void trackPage(TRSPageInfo pageInfo);

  void recordWithDuration(TrackEvent event, long duration);
}
