/*
 * Callback with a single no-argument method, called through onDismiss.
 */
package com.drabetro.qjwb.common.listener.t;

public interface CommentCallback {

    void onDismiss();
}
