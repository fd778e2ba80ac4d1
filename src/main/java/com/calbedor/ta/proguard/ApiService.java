/*
 * HTTP calls to the configured server: fetching config by app key, and posting events, sessions
 * and start records. Each post carries mpId, uuid, appKey, extras and channel; the blocking
 * methods return an HttpResponse and may throw IOException, while postEventAsync reports through
 * an HttpCallback.
 */
package com.calbedor.ta.proguard;

import com.calbedor.ta.proguard.net.HttpResponse;
import com.calbedor.ta.proguard.net.callback.HttpCallback;

import java.io.IOException;
import java.util.Map;

public interface ApiService {
  HttpResponse getConfig(String ak) throws IOException;

  HttpResponse postEvent(long mpId, String uuid, String appKey, String extras,
                         String channel, String jsonFile) throws IOException;

  HttpResponse postEventWithExtras(long mpId, String uuid, String appKey, String extras,
                                   String channel, String jsonFile, Map<String, String> data) throws IOException;

  HttpResponse postSession(long mpId, String uuid, String appKey, String extras,
                           String channel, String jsonFile, String page) throws IOException;

  HttpResponse postStart(long mpId, String uuid, String appKey, String extras, String channel) throws IOException;

  void postEventAsync(long mpId, String uuid, String appKey, String extras, HttpCallback callback);
}
