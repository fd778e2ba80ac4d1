package com.core.audiomanager.callback;

/**
 * Playback events of {@link com.core.audiomanager.AudioManager}, delivered on the main thread.
 */
public interface AudioPlayCallback {
    void onStart();

    void onComplete();

    void onError(String error);
}
