/*
 * Sends the SDK's HTTP requests over HttpURLConnection. open checks the URL and sets the timeouts,
 * send writes the parameters as a UTF-8 form body, and read returns the status code with the body
 * as text. get and post run on the caller's thread, let IOException escape and always disconnect
 * in finally. postAsync does the same work on its own thread and reports to the callback instead
 * of throwing.
 */
package com.calbedor.ta.proguard.net;

import android.text.TextUtils;

import com.calbedor.ta.proguard.net.callback.HttpCallback;
import com.calbedor.ta.proguard.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Form-encoded POST and plain GET over HttpURLConnection.
 */
public class HttpHelper {
  /**
   * Milliseconds, used for both the connect timeout and the read timeout.
   */
  private static final int TIMEOUT = 15000;

  public HttpResponse get(String url) throws IOException {
    HttpURLConnection connection = open(url);
    try {
      connection.setRequestMethod("GET");
      return read(connection);
    } finally {
      connection.disconnect();
    }
  }

  public HttpResponse post(String url, Map<String, String> params) throws IOException {
    HttpURLConnection connection = open(url);
    try {
      send(connection, params);
      return read(connection);
    } finally {
      connection.disconnect();
    }
  }

  /**
   * Runs the POST on a new thread and reports to the callback there.
   */
  public void postAsync(final String url, final Map<String, String> params, final HttpCallback callback) {
    // Each call starts its own thread, named TaHttp.
    new Thread(new Runnable() {
      @Override
      public void run() {
        HttpURLConnection connection = null;
        try {
          connection = open(url);
          send(connection, params);
          HttpResponse response = read(connection);
          if (callback != null) {
            // The callback gets the connection before the finally block disconnects it.
            callback.onResponse(connection, response);
          }
        } catch (Exception e) {
          Logger.warn("request error: " + url, e);
          if (callback != null) {
            callback.onError(e);
          }
        } finally {
          if (connection != null) {
            connection.disconnect();
          }
        }
      }
    }, "TaHttp").start();
  }

  private static HttpURLConnection open(String url) throws IOException {
    // A null or empty url fails as an IOException, so callers see a missing server address the
    // same way as a network error.
    if (TextUtils.isEmpty(url)) {
      throw new IOException("TA url is empty.");
    }
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setConnectTimeout(TIMEOUT);
    connection.setReadTimeout(TIMEOUT);
    return connection;
  }

  private static void send(HttpURLConnection connection, Map<String, String> params) throws IOException {
    StringBuilder body = new StringBuilder();
    if (params != null) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        // Null values are left out of the body. Example: {a=1, b=null, c=x y} gives a=1&c=x+y, in
        // the map's iteration order.
        if (entry.getValue() == null) {
          continue;
        }
        if (body.length() > 0) {
          body.append('&');
        }
        body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
      }
    }
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    // The body is written before read asks for the response code, which is the order
    // HttpURLConnection needs for a POST.
    OutputStream out = connection.getOutputStream();
    try {
      out.write(body.toString().getBytes("UTF-8"));
    } finally {
      out.close();
    }
  }

  private static HttpResponse read(HttpURLConnection connection) throws IOException {
    int code = connection.getResponseCode();
    // For status 400 and above the body comes from the error stream, so the server's error text is
    // still returned instead of getInputStream throwing.
    InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
    if (in == null) {
      // getErrorStream can be null when there is no body; the code is then returned with empty
      // text.
      return new HttpResponse(code, "");
    }
    try {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      byte[] chunk = new byte[4096];
      int n;
      while ((n = in.read(chunk)) != -1) {
        buffer.write(chunk, 0, n);
      }
      // The chunks are collected as bytes and decoded only once at the end, so a multi-byte UTF-8
      // character split across two reads is not broken.
      return new HttpResponse(code, buffer.toString("UTF-8"));
    } finally {
      in.close();
    }
  }
}
