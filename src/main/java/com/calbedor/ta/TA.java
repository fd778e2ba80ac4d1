/*
 * Static entry point that keeps one TAService in a static field and forwards each call to it.
 * Until an init succeeds that field is null, so the forwarding methods do nothing, getConfig
 * returns null and getListener returns TrackListener.NO_OP. init builds a TAConfig or takes one,
 * validates it, then creates the service with the application context.
 */
package com.calbedor.ta;

import android.content.Context;

import com.calbedor.ta.entity.TRSOperationInfo;
import com.calbedor.ta.proguard.TAService;
import com.calbedor.ta.proguard.u.AsyncRunnable;
import com.calbedor.ta.proguard.utils.Logger;

import java.util.Map;

public class TA implements TAApi {
  /**
   * Set only by a successful init; a later successful init replaces it.
   */
  private static TAService instance;

  public interface Callback {
    void call();
  }

  public static void updateConfig(TAConfig config) {
    if (instance != null) {
      instance.onConfigUpdated(config);
    }
  }

  public static TAConfig getConfig() {
    return instance == null ? null : instance.getConfigure();
  }

  public static TrackListener getListener() {
    // Falls back to NO_OP so callers can invoke listener methods without a null check.
    return instance != null ? instance : TrackListener.NO_OP;
  }

  /**
   * Config comes from manifest meta-data; any exception from building, validating or constructing
   * is logged and swallowed, leaving the previous instance (null on a first call).
   */
  public static void init(Context context) {
    try {
      TAConfig config = new TAConfig.Builder(context).build();
      TAService.validateConfig(context, config);
      instance = new TAService(context.getApplicationContext(), config);
    } catch (Exception e) {
      Logger.error("TA SDK init error.", e);
    }
  }

  public static void init(Context context, TAConfig config) {
    try {
      TAService.validateConfig(context, config);
      instance = new TAService(context.getApplicationContext(), config);
    } catch (Exception e) {
      Logger.error("TA SDK init error.", e);
    }
  }

  public static void reset() {
  }

  /**
   * Starts a new, unpooled thread on each call; it works even before init because it never touches
   * the instance.
   */
  public static void runAsync(String taskName, Callback callback) {
    Thread th = new Thread(new AsyncRunnable(taskName, callback));
    th.start();
  }

  public static void setLocation(double latitude, double longitude) {
    if (instance != null) {
      instance.onLocationUpdated(latitude, longitude);
    }
  }

  public static void setDebug(boolean debug) {
    if (instance != null) {
      TAConfig config = getConfig();
      if (config == null) {
        return;
      }
      // Returns early when the flag already matches, so updateConfig runs only on a real change.
      if (debug == config.isDebug()) {
        return;
      }
      // The copy Builder keeps every other field of the current config and replaces only debug.
      updateConfig(new TAConfig.Builder(getConfig()).setDebug(debug).build());
    }
  }

  public static void trackCustomEvent(String eventId, String pageName, Map<String, String> params) {
    if (instance != null) {
      instance.trackWithExtras(eventId, pageName, params);
    }
  }

  public static void setInterceptor(ActivityInterceptor interceptor) {
    if (instance != null) {
      instance.setEventListener(interceptor);
    }
  }

  public static void trackNamedEvent(String eventId, String eventName) {
    if (instance != null) {
      instance.trackPair(eventId, eventName);
    }
  }

  public static void trackEvent(String eventName) {
    if (instance != null) {
      instance.trackPair(null, eventName);
    }
  }

  public static void trackTimedOperation(TRSOperationInfo operation) {
    if (instance == null || operation == null) return;
    // A duration of zero or less counts as unset, so calDuration is called before forwarding;
    // trackOperation forwards the operation as given.
    if (operation.getDuration() <= 0) {
      operation.calDuration();
    }
    instance.trackOperation(operation.getEventCode(), operation);
  }

  public static void trackOperation(TRSOperationInfo operation) {
    if (instance != null && operation != null) {
      instance.trackOperation(operation.getEventCode(), operation);
    }
  }
}
