// Stand-in for the UtoVR player SDK's UVPlayerCallBack (the SDK is not served by a registry):
// createEnv once the player is set up, updateProgress with the playing position.
package com.utovr.player;

public interface UVPlayerCallBack {

    void createEnv();

    void updateProgress(long position);
}
