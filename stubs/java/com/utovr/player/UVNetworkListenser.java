// Stand-in for the UtoVR player SDK's UVNetworkListenser (the SDK is not served by a registry):
// told the type of network the player now has.
package com.utovr.player;

public interface UVNetworkListenser {

    void onNetworkChanged(int type);
}
