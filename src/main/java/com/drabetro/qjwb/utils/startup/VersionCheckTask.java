/*
 * Startup step that records the highest app version code seen so far and then always advances. The
 * stored value starts at 0, so the first launch stores the current code, and a lower code never
 * overwrites it.
 */
package com.drabetro.qjwb.utils.startup;

import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.launch.task.LaunchTask;

public class VersionCheckTask extends LaunchTask {

    @Override
    public void run() {
        int localVersionCode = PreferencesHelper.getInstance().getInt("app_version_code", 0);
        int currentVersionCode = AppUtils.getVersionCode();
        if (currentVersionCode > localVersionCode) {
            PreferencesHelper.getInstance().putValue("app_version_code", currentVersionCode).apply();
        }
        getWorker().next();
    }
}
