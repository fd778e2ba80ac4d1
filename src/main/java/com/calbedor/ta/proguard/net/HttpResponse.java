package com.calbedor.ta.proguard.net;

/**
 * Status code and body of one HTTP exchange; toString gives the body.
 */
public class HttpResponse {
  private final int code;
  private final String body;

  public HttpResponse(int code, String body) {
    this.code = code;
    this.body = body;
  }

  public int getCode() {
    return code;
  }

  public boolean isSuccess() {
    return code >= 200 && code < 300;
  }

  @Override
  public String toString() {
    return body == null ? "" : body;
  }
}
