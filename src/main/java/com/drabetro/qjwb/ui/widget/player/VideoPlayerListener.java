/*
 * Callbacks that VideoPlayer uses to report errors and each playback state change.
 */
package com.drabetro.qjwb.ui.widget.player;

public interface VideoPlayerListener {

    //error
    void onError();

    //idle
    void onIdle();

    //buffering
    void onBuffering();

    // ready
    void onReady(VideoPlayer videoPlayer);

    //ended
    void onEnded();
}
