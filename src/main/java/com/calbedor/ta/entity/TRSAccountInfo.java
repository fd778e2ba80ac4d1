package com.calbedor.ta.entity;

/**
 * The signed-in account that events are attributed to.
 */
public class TRSAccountInfo {
  private final String uid;
  private final String userName;

  public TRSAccountInfo(String uid, String userName) {
    this.uid = uid;
    this.userName = userName;
  }

  public String getUid() {
    return uid;
  }

  public String getUserName() {
    return userName;
  }
}
