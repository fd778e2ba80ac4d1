package com.calbedor.ta.proguard.net.callback;

import com.calbedor.ta.proguard.net.HttpResponse;

import org.json.JSONException;

import java.net.HttpURLConnection;

/**
 * Result of an asynchronous request, called on the request's worker thread.
 */
public interface HttpCallback {
  void onResponse(HttpURLConnection connection, HttpResponse response) throws JSONException;

  void onError(Exception error);
}
