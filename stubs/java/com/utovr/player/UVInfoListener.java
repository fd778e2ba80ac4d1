// Stand-in for the UtoVR player SDK's UVInfoListener (the SDK is not served by a registry): what
// the player reports about loading the source.
package com.utovr.player;

public interface UVInfoListener {

    void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);

    void onLoadStarted();

    void onLoadCompleted();
}
