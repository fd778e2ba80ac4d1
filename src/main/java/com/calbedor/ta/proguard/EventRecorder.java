/*
 * Turns every tracking call into a parameter map and stores it. Named events go through EventData,
 * while account changes and page records are built here; all of them end in record. record adds
 * the extras and SdkContext fields, inserts the map into the store from Providers, and tells the
 * uploader only when the insert gives a non-negative id. The extras field is reassigned with the
 * result of EventExtras.withAccount, withConfig or withLocation, and it is volatile so recording
 * threads see the newest value.
 */
package com.calbedor.ta.proguard;

import android.content.Context;

import com.calbedor.ta.TA;
import com.calbedor.ta.TAConfig;
import com.calbedor.ta.entity.TRSAccountEventType;
import com.calbedor.ta.entity.TRSAccountInfo;
import com.calbedor.ta.entity.TRSPageInfo;
import com.calbedor.ta.proguard.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Completes each event with the account, location, device and SDK fields, stores it, and tells the
 * uploader. The app going to the background uploads at once.
 */
public class EventRecorder implements SdkListener {
  private volatile EventExtras extras;

  EventRecorder(Context context, TAConfig config) {
    extras = new EventExtras(context, config);
  }

  private void record(Map<String, Object> params, long timestamp, boolean immediate) {
    EventExtras.fillInto(extras, params);
    SdkContext.fillParams(params);
    long id = Providers.getStore().insertEvent(params);
    Logger.debug("recorded event " + id + ": " + params);
    // A negative id means the insert failed, so the uploader is not woken for that event.
    if (id >= 0) {
      Providers.getUploader().onDataRecorded(timestamp, immediate);
    }
  }

  private void recordNamed(String eventId, String eventName, Map<String, String> extraParams) {
    EventData event = new EventData();
    // Example: trackPair(null, "share") stores event code share with SE_NAME share. trackCallback
    // passes only an id, so no SE_NAME is set.
    event.setEventCode(eventId != null ? eventId : eventName);
    event.setTimestamp(System.currentTimeMillis());
    Map<String, Object> params = new HashMap<>();
    if (eventName != null) {
      params.put(Keys.SE_NAME, eventName);
    }
    if (extraParams != null) {
      // Extras are added after SE_NAME, so an extra under that key replaces the event name.
      // putParams then maps long attribute names to their short keys.
      params.putAll(extraParams);
    }
    event.putParams(params);
    recordEvent(event);
  }

  @Override
  public void recordEvent(TrackEvent event) {
    record(event.toParams(), event.getTimestamp(), false);
  }

  @Override
  public void recordWithDuration(TrackEvent event, long duration) {
    event.setDuration(duration);
    recordEvent(event);
  }

  @Override
  public void trackWithExtras(String eventId, String eventName, Map<String, String> extraParams) {
    recordNamed(eventId, eventName, extraParams);
  }

  @Override
  public void trackPair(String eventId, String eventName) {
    recordNamed(eventId, eventName, null);
  }

  /**
   * Runs the callback, then records the event.
   */
  @Override
  public void trackCallback(String eventId, TA.Callback callback) {
    if (callback != null) {
      callback.call();
    }
    recordNamed(eventId, null, null);
  }

  /**
   * Login and register attach the account to every later event; logout detaches it after the
   * logout event itself is recorded.
   */
  @Override
  public void trackAccount(TRSAccountEventType type, TRSAccountInfo accountInfo) {
    if (type != TRSAccountEventType.LOGOUT) {
      // Done before recording, so the login or register event itself already carries the new
      // account.
      extras = EventExtras.withAccount(extras, accountInfo);
    }
    Map<String, Object> params = new HashMap<>();
    // Example: LOGIN gives the key bas_login.
    params.put(Keys.E_KEY, "bas_" + type.name().toLowerCase());
    params.put(Keys.E_TYPE, "bas_sdk_event");
    long now = System.currentTimeMillis();
    record(params, now, false);
    if (type == TRSAccountEventType.LOGOUT) {
      extras = EventExtras.withAccount(extras, null);
    }
  }

  @Override
  public void applyConfig(TAConfig config) {
    // Logger.debug is a static flag, so this switches logging for the whole SDK. A null config
    // turns it off.
    Logger.debug = config != null && config.isDebug();
    Providers.getUploader().onConfigUpdated(config);
  }

  @Override
  public void onConfigUpdated(TAConfig config) {
    // The extras are rebuilt from the new config before applyConfig passes the config to the
    // uploader.
    extras = EventExtras.withConfig(extras, config);
    applyConfig(config);
  }

  @Override
  public void onLocationUpdated(double lat, double lon) {
    extras = EventExtras.withLocation(extras, new double[]{lat, lon});
  }

  @Override
  public void trackPage(TRSPageInfo pageInfo) {
    // Only bas_suspend is recorded with immediate true; startup and resume pass false.
    record(new EventParams(pageInfo).toMap(), pageInfo.getTimestamp(), "bas_suspend".equals(pageInfo.getType()));
  }
}
