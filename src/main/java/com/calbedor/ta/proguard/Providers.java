/*
 * Lazy process-wide singletons for the event store, uploader, HTTP helper and API service. Each is
 * created on its first request with double-checked locking, using a separate class monitor per
 * field.
 */
package com.calbedor.ta.proguard;

import android.content.Context;

import com.calbedor.ta.TAConfig;
import com.calbedor.ta.proguard.net.HttpHelper;

public class Providers {
  private static EventStore store;
  private static Uploader uploader;
  private static HttpHelper httpHelper;
  private static ApiService apiService;

  public static EventStore getStore() {
    if (store != null) {
      return store;
    }
    synchronized (EventStore.class) {
      if (Providers.store == null) {
        // Needs SdkContext initialized first, because the context comes from
        // SdkContext.getInstance().
        Providers.store = new EventStoreImpl(SdkContext.getInstance().getContext());
      }
    }
    return Providers.store;
  }

  /**
   * Delegates to SdkContext.init, which keeps only the first config it receives.
   */
  static void init(Context context, TAConfig config) {
    SdkContext.init(context, config);
  }

  public static Uploader getUploader() {
    if (uploader != null) {
      return uploader;
    }
    // DataUploader.onDataRecorded holds this same monitor while counting, so creation and counting
    // never overlap.
    synchronized (Uploader.class) {
      if (uploader == null) {
        uploader = new DataUploader();
      }
    }
    return uploader;
  }

  static HttpHelper getHttpHelper() {
    if (httpHelper != null) return httpHelper;
    synchronized (HttpHelper.class) {
      if (httpHelper == null) {
        httpHelper = new HttpHelper();
      }
    }
    return httpHelper;
  }

  public static ApiService getApiService() {
    if (apiService != null) return apiService;
    synchronized (ApiService.class) {
      if (Providers.apiService == null) {
        // The URL is read once here; an existing service keeps the URL it was built with.
        Providers.apiService = new ApiServiceImpl(SdkContext.getInstance().getUrl());
      }
    }
    return Providers.apiService;
  }
}
