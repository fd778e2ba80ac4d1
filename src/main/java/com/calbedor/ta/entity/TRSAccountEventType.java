package com.calbedor.ta.entity;

/**
 * Kind of account change reported through TrackListener.onAccountEvent.
 */
public enum TRSAccountEventType {
  LOGIN,
  LOGOUT,
  REGISTER
}
