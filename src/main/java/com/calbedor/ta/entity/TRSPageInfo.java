/*
 * Immutable carrier of one lifecycle record: the constructor sets every field once and the getters
 * only read them. EventRecorder.trackPage stores it with getTimestamp as the event time, and asks
 * for an immediate upload only when getType is bas_suspend.
 */
package com.calbedor.ta.entity;

/**
 * One app lifecycle event (bas_startup, bas_resume, bas_suspend) with the session it belongs to.
 */
public class TRSPageInfo {
  private final String type;
  private final TRSLaunchMode launchMode;
  private final String sessionId;
  private final long timestamp;
  private final String activityName;
  private final long duration;

  /**
   * Takes any values, null strings included, with no checks; the object never changes after this.
   */
  public TRSPageInfo(String type, TRSLaunchMode launchMode, String sessionId, long timestamp,
                     String activityName, long duration) {
    this.type = type;
    this.launchMode = launchMode;
    this.sessionId = sessionId;
    this.timestamp = timestamp;
    this.activityName = activityName;
    this.duration = duration;
  }

  public String getType() {
    return type;
  }

  public TRSLaunchMode getLaunchMode() {
    return launchMode;
  }

  public String getSessionId() {
    return sessionId;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getActivityName() {
    return activityName;
  }

  public long getDuration() {
    return duration;
  }
}
