/*
 * Process-wide holder of SDK identity (app key, URL, mpId, uuid, channel) plus a weak reference to
 * the application context, created once by init. fillParams writes these identity fields into an
 * event map and then merges in a cached CommonParams.
 */
package com.calbedor.ta.proguard;

import android.content.Context;

import com.calbedor.ta.TAConfig;
import com.calbedor.ta.proguard.utils.IDUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SdkContext {
  private static SdkContext instance;

  private String appKey;
  private String url;
  private long mpId;
  private String uuid;
  private String channel;
  private WeakReference<Context> contextRef;
  private CommonParams baseParams;

  static void init(Context context, TAConfig config) {
    synchronized (SdkContext.class) {
      // Later init calls are ignored, so the first config's values are kept; only uuid can change
      // afterwards, through setUuid.
      if (instance == null) {
        instance = new SdkContext();
        instance.uuid = IDUtils.getUuid(context);
        // getContext returns null once this referent has been collected.
        instance.contextRef = new WeakReference<>(context.getApplicationContext());
        instance.mpId = config.getMpId();
        instance.appKey = config.getAppKey();
        instance.url = config.getUrl();
        instance.channel = config.getChannel();
      }
    }
  }

  public static SdkContext getInstance() {
    return instance;
  }

  String getUrl() {
    return url;
  }

  public void setUuid(String uuid) {
     this.uuid = uuid;
   }

  public long getMpId() {
    return mpId;
  }

  String getAppKey() {
    return appKey;
  }

  public String getUuid() {
    return uuid;
  }

  public CommonParams getBaseParams() {
    return baseParams;
  }

  public String getChannel() {
    return channel;
  }

  public Context getContext() {
    return contextRef.get();
  }

  public static void fillParams(Map<String, Object> data) {
    // Requires init to have run, because instance is used without a null check.
    if (data == null) return;

    // Overwrites any values the map already holds under these four keys.
    data.put(Keys.MP_ID, instance.mpId);
    data.put(Keys.UUID, instance.uuid);
    data.put(Keys.AK, instance.appKey);
    data.put(Keys.CHANNEL, instance.channel);

    // base params
    synchronized (CommonParams.class) {
      // Built on the first call and reused afterwards; if the context is already gone, an empty
      // map is cached.
      if (instance.baseParams == null) {
        instance.baseParams = new CommonParams(instance.getContext());
      }
    }
    // The CommonParams keys do not overlap the four identity keys, so this merge adds entries
    // without replacing them.
    data.putAll(instance.baseParams);
  }
}
