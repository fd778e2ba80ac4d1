package com.hour.multifunction.c;

/**
 * onFailed: the camera cannot be used; onAudioPermissionDenied: a video was asked for without the
 * microphone permission.
 */
public interface ErrorListener {
    void onFailed();

    void onAudioPermissionDenied();
}
