/*
 * Callbacks for tracking messages, events, account changes and custom events. Every NO_OP method
 * does nothing, and TA.getListener returns NO_OP before init.
 */
package com.calbedor.ta;

import com.calbedor.ta.entity.TRSAccountEventType;
import com.calbedor.ta.entity.TRSAccountInfo;

import java.util.Map;

public interface TrackListener {
  TrackListener NO_OP = new TrackListener() {
    @Override
    public void onMessage(String s) {
    }

    @Override
    public void onEvent(String s, Map<String, Object> map) {
    }

    @Override
    public void onAccountEvent(TRSAccountEventType TRSAccountEventType, TRSAccountInfo accountInfo) {
    }

    @Override
    public void onCustomEvent(String s, Map<String, Object> map) {
    }
  };

  void onMessage(String message);

  void onEvent(String eventId, Map<String, Object> attributes);

  void onAccountEvent(TRSAccountEventType type, TRSAccountInfo accountInfo);

  void onCustomEvent(String pageName, Map<String, Object> params);
}
