/*
 * Player control callback for start, pause and stop, a float volume, and an int seek progress.
 */
package com.drabetro.qjwb.common.listener.u;

public interface PlayerControlListener {

    void onStopPlay();

    void onStartPlay();

    void onPausePlay();

    void onVolumeChange(float volume);

    void onSeek(int progress);
}
