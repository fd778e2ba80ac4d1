/*
 * Load result callback: onDone for success, and onError with a message string.
 */
package com.drabetro.qjwb.common.listener;

public interface LoadCallback {

    void onDone();

    void onError(String error);
}
