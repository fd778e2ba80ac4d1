/*
 * Settings object whose fields are private with getters only; all values come from the nested
 * Builder. A Builder starts from an explicit url, appKey and mpId, from the app manifest's
 * meta-data, or from an existing TAConfig. build() copies the Builder's fields into a new
 * TAConfig. TA.setDebug uses the copy constructor to change one flag.
 */
package com.calbedor.ta;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.calbedor.ta.proguard.utils.Logger;

public class TAConfig {
  private String appKey;
  private String url;
  private long mpId;
  private String channel;
  private String extraInfo;
  private boolean debug;
  private boolean macCollect;
  private boolean autoTrack;
  /**
   * Zero unless set on the Builder; outside debug mode DataUploader compares its event counter
   * against this value.
   */
  private int batchSize;

  public String getAppKey() {
    return appKey;
  }

  public boolean isAutoTrack() {
    return autoTrack;
  }

  public String getChannel() {
    return channel;
  }

  public boolean isDebug() {
    return debug;
  }

  public int getBatchSize() {
    return batchSize;
  }

  public long getMpId() {
    return mpId;
  }

  public boolean isMacCollect() {
    return macCollect;
  }

  public String getExtraInfo() {
    return extraInfo;
  }

  public String getUrl() {
    return url;
  }

  private TAConfig(String url, String appKey, long mpId) {
    this.url = url;
    this.appKey = appKey;
    this.mpId = mpId;
  }

  public static final class Builder {
    private String appKey;
    private String url;
    private long mpId;
    private String channel;
    private String extraInfo;
    private boolean debug;
    private boolean macCollect;
    /**
     * Defaults to true; the other Builder fields start at zero, false or null.
     */
    private boolean autoTrack = true;
    private int batchSize;

    /**
     * A null context or builder, a missing meta-data bundle or an unknown package leaves the
     * builder fields unchanged.
     */
    private static void readManifest(Context context, Builder builder) {
      if (context == null || builder == null) return;
      try {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
            PackageManager.GET_META_DATA);
        Bundle metaData = appInfo != null ? appInfo.metaData : null;
        if (metaData != null) {
          builder.appKey = metaData.getString("TA_APPKEY");
          // Bundle.getInt returns 0 when the key is absent or not an int, so an mpId given as text
          // reads as 0; absent strings read as null and TA_DEBUG reads as false.
          builder.mpId = metaData.getInt("TA_MPID");
          builder.url = metaData.getString("TA_URL");
          builder.debug = metaData.getBoolean("TA_DEBUG");
          builder.channel = metaData.getString("TA_CHANNEL");
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Only a missing package is caught here; other exceptions reach the caller, and TA.init
        // logs them.
        Logger.error("error on init configure from AndroidManifest.", e);
      }
    }

    public Builder setAutoTrack(boolean autoTrack) {
      this.autoTrack = autoTrack;
      return this;
    }

    /**
     * Each call returns a new TAConfig, so one Builder can produce several independent configs.
     */
    public TAConfig build() {
      TAConfig c = new TAConfig(url, appKey, mpId);
      c.channel = channel;
      c.debug = debug;
      c.macCollect = macCollect;
      c.batchSize = batchSize;
      c.extraInfo = extraInfo;
      c.autoTrack = autoTrack;
      return c;
    }

    public Builder setChannel(String channel) {
      this.channel = channel;
      return this;
    }

    public Builder setDebug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public Builder setBatchSize(int batchSize) {
      this.batchSize = batchSize;
      return this;
    }

    public Builder setMacCollect(boolean macCollect) {
      this.macCollect = macCollect;
      return this;
    }

    public Builder setExtraInfo(String extraInfo) {
      this.extraInfo = extraInfo;
      return this;
    }

    public Builder(String url, String appKey, long mpId) {
      this.url = url;
      this.appKey = appKey;
      this.mpId = mpId;
    }

    public Builder(Context context) {
      readManifest(context, this);
    }

    /**
     * A null config yields a Builder holding only the defaults, with autoTrack true.
     */
    public Builder(TAConfig config) {
      if (config != null) {
        url = config.url;
        appKey = config.appKey;
        mpId = config.mpId;
        channel = config.channel;
        debug = config.debug;
        macCollect = config.macCollect;
        batchSize = config.batchSize;
        extraInfo = config.extraInfo;
        autoTrack = config.autoTrack;
      }
    }
  }
}
