// Stand-in for the NetEase risk-control SDK's WatchManConf (the SDK is not served by a registry):
// what the SDK may collect.
package com.netease.mobsec;

public class WatchManConf {

    private boolean collectSensor = true;
    private boolean collectApk = true;

    public void setCollectSensor(boolean collectSensor) {
        this.collectSensor = collectSensor;
    }

    public void setCollectApk(boolean collectApk) {
        this.collectApk = collectApk;
    }
}
