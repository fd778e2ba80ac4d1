// Stand-in for the UtoVR player SDK's UVEventListener (the SDK is not served by a registry): the
// player's errors, playback states and video size.
package com.utovr.player;

public interface UVEventListener {

    void onError(Exception e, int type);

    void onStateChanged(int state);

    void onVideoSizeChanged(int width, int height);
}
