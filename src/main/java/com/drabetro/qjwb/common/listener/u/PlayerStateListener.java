/*
 * Player callback with a single no-argument onPlay method.
 */
package com.drabetro.qjwb.common.listener.u;

public interface PlayerStateListener {
    void onPlay();
}
