/*
 * Playback callback with three no-argument methods: prepared, playing and completed.
 */
package com.drabetro.qjwb.common.listener.v;

public interface PlayStateListener {
    void onPrepared();

    void onPlaying();

    void onCompleted();
}
