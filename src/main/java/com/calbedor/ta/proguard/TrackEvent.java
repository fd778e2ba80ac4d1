package com.calbedor.ta.proguard;

import java.util.Map;

/**
 * An event as the recorder stores it.
 */
public interface TrackEvent {
  long getTimestamp();

  void setDuration(long duration);

  Map<String, Object> toParams();
}
