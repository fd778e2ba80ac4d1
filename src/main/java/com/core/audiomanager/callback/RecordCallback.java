package com.core.audiomanager.callback;

/**
 * Recording events of {@link com.core.audiomanager.AudioManager}.
 */
public interface RecordCallback {
    void onRecordStart();

    /**
     * @param path the recorded file
     */
    void onComplete(String path);

    void onError(String error);
}
