package com.calbedor.ta.entity;

/**
 * A timed operation: the clock starts when the object is made, calDuration stops it.
 */
public class TRSOperationInfo {
  private final String eventCode;
  private final long startTime;
  private long duration;

  public TRSOperationInfo(String eventCode) {
    this.eventCode = eventCode;
    this.startTime = System.currentTimeMillis();
  }

  public String getEventCode() {
    return eventCode;
  }

  public long getDuration() {
    return duration;
  }

  public void calDuration() {
    duration = System.currentTimeMillis() - startTime;
  }
}
