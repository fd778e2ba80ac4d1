// Stand-in for the Getui GInsight SDK's IGInsightEventListener (the SDK is not served by a
// registry): the answer to GInsightManager.init, a device id or an error.
package com.getui.gis.sdk.listener;

public interface IGInsightEventListener {

    void onError(String message);

    void onSuccess(String giuid);
}
