/*
 * Holds one event's custom attributes plus the fields the recorder needs, and flattens them into
 * one map in toParams. Callers fill it with putParams and the setters in any order, then
 * EventRecorder reads getTimestamp and toParams when it stores the event. Sequence and duration
 * start at -1, and page name and referrer start at null, meaning not set, so toParams leaves those
 * keys out.
 */
package com.calbedor.ta.proguard;

import com.calbedor.ta.proguard.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A custom or page-view event. Long attribute names (se_objectID, ...) given to putParams are
 * stored under their short keys.
 */
public class EventData implements TrackEvent {
  private final Map<String, Object> params = new HashMap<>();
  private long timestamp;
  private String eventCode;
  private String sessionId;
  private int sequence = -1;
  private String pageName;
  private String referrer;
  private long duration = -1;

  public void putParams(Map<String, Object> customParams) {
    if (customParams == null) {
      return;
    }
    for (Map.Entry<String, Object> entry : customParams.entrySet()) {
      // Keys with no entry in EVENT_KEY_MAP are kept as given. When two entries end up under the
      // same key, the later one replaces the earlier.
      String key = Keys.EVENT_KEY_MAP.get(entry.getKey());
      params.put(key != null ? key : entry.getKey(), entry.getValue());
    }
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  public void setEventCode(String eventCode) {
    this.eventCode = eventCode;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  public void setPageName(String pageName) {
    this.pageName = pageName;
  }

  public void setReferrer(String referrer) {
    this.referrer = referrer;
  }

  @Override
  public void setDuration(long duration) {
    this.duration = duration;
  }

  /**
   * The parameter as a number; 0 when it is missing or not a number.
   */
  public long getSafeLong(String key) {
    Object value = params.get(key);
    if (value instanceof Number) {
      return ((Number) value).longValue();
    }
    try {
      // Example: "42" gives 42, while "4.2" or "abc" throws NumberFormatException and yields 0. A
      // Double 4.9 takes the Number branch instead and is truncated to 4.
      return value == null ? 0 : Long.parseLong(String.valueOf(value));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  @Override
  public Map<String, Object> toParams() {
    // The fixed fields are put after the custom ones, so a custom attribute under the same key as
    // E_KEY or PAGE_VIEW is overwritten.
    Map<String, Object> map = new HashMap<>(params);
    map.put(Keys.E_KEY, eventCode);
    map.put(Keys.E_TYPE, "bas_custom_event");
    map.put(Keys.PAGE_VIEW, sessionId);
    map.put(Keys.VIEW_TYPE, AppUtils.formatTime(timestamp));
    if (sequence >= 0) {
      map.put(Keys.SE_NO, sequence);
    }
    if (pageName != null) {
      map.put(Keys.SE_PAGE_TYPE, pageName);
    }
    if (referrer != null) {
      map.put(Keys.REFERER, referrer);
    }
    if (duration >= 0) {
      map.put(Keys.E_DURATION, duration);
    }
    return map;
  }
}
