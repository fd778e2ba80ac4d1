/*
 * Player callback for retry, buffering, and errors that carry a message string.
 */
package com.drabetro.qjwb.common.listener.u;

public interface PlayerErrorListener {
    void onRetry();

    void onError(String msg);

    void onBuffering();
}
