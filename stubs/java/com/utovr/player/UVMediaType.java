// Stand-in for the UtoVR player SDK's UVMediaType (the SDK is not served by a registry): the kind
// of source given to UVMediaPlayer.setSource.
package com.utovr.player;

public enum UVMediaType {
    UVMEDIA_TYPE_MP4,
    UVMEDIA_TYPE_M3U8
}
