/*
 * Callback that delivers a single URL string to its implementer through onResult.
 */
package com.drabetro.qjwb.common.webjs;

public interface UrlCallback {

    void onResult(String url);
}
