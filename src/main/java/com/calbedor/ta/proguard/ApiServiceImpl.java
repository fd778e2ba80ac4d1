/*
 * Builds the collection server's requests and hands them to the HTTP helper from Providers. The
 * constructor makes the base URL end in a slash and path appends an endpoint name to it. base
 * fills the fields shared by the start, event and session posts, and each method then adds its own
 * fields. A null base URL makes every endpoint URL null.
 */
package com.calbedor.ta.proguard;

import com.calbedor.ta.proguard.net.HttpResponse;
import com.calbedor.ta.proguard.net.callback.HttpCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The collection server's calls, each a form POST (config a GET) under the configured base URL.
 */
public class ApiServiceImpl implements ApiService {
  private final String url;

  ApiServiceImpl(String url) {
    this.url = url == null ? null : (url.endsWith("/") ? url : url + "/");
  }

  private String path(String name) {
    return url == null ? null : url + name;
  }

  /**
   * mpId is always written as decimal text, so 0 is sent as "0". The other values go in as given,
   * null included.
   */
  private static Map<String, String> base(long mpId, String uuid, String appKey, String extras, String channel) {
    Map<String, String> params = new HashMap<>();
    params.put(Keys.MP_ID, String.valueOf(mpId));
    params.put(Keys.UUID, uuid);
    params.put(Keys.AK, appKey);
    params.put("extras", extras);
    params.put(Keys.CHANNEL, channel);
    return params;
  }

  @Override
  public HttpResponse getConfig(String ak) throws IOException {
    String configUrl = path("config");
    // ak goes through String.valueOf, so a null key is sent as the text null. URL-encoding stops
    // characters such as & or = from splitting the query.
    return Providers.getHttpHelper().get(configUrl == null ? null
        : configUrl + "?" + Keys.AK + "=" + java.net.URLEncoder.encode(String.valueOf(ak), "UTF-8"));
  }

  @Override
  public HttpResponse postEvent(long mpId, String uuid, String appKey, String extras, String channel,
                                String jsonFile) throws IOException {
    Map<String, String> params = base(mpId, uuid, appKey, extras, channel);
    params.put("data", jsonFile);
    return Providers.getHttpHelper().post(path("event"), params);
  }

  @Override
  public HttpResponse postEventWithExtras(long mpId, String uuid, String appKey, String extras, String channel,
                                          String jsonFile, Map<String, String> data) throws IOException {
    Map<String, String> params = base(mpId, uuid, appKey, extras, channel);
    if (data != null) {
      // Caller entries go in after the base fields and can replace them. data is written last, so
      // a caller key named data is overwritten by jsonFile.
      params.putAll(data);
    }
    params.put("data", jsonFile);
    return Providers.getHttpHelper().post(path("event"), params);
  }

  @Override
  public HttpResponse postSession(long mpId, String uuid, String appKey, String extras, String channel,
                                  String jsonFile, String page) throws IOException {
    Map<String, String> params = base(mpId, uuid, appKey, extras, channel);
    params.put("data", jsonFile);
    params.put("page", page);
    return Providers.getHttpHelper().post(path("session"), params);
  }

  @Override
  public HttpResponse postStart(long mpId, String uuid, String appKey, String extras, String channel)
      throws IOException {
    return Providers.getHttpHelper().post(path("start"), base(mpId, uuid, appKey, extras, channel));
  }

  /**
   * The self-debug request: the device model goes as appKey's slot and its name as extras.
   */
  @Override
  public void postEventAsync(long mpId, String uuid, String appKey, String extras, HttpCallback callback) {
    Map<String, String> params = new HashMap<>();
    params.put(Keys.MP_ID, String.valueOf(mpId));
    params.put(Keys.UUID, uuid);
    params.put("model", appKey);
    params.put("name", extras);
    Providers.getHttpHelper().postAsync(path("debug"), params, callback);
  }
}
