package com.drabetro.qjwb.utils.startup;

import com.drabetro.qjwb.utils.biz.UpdateChecker;
import com.h24.common.launch.task.LaunchTask;

/**
 * Startup step that runs a silent update check. Only a cancelled check advances the launch worker;
 * the update branch leaves the chain where it is.
 */
public class UpdateTask extends LaunchTask {

    @Override
    public void run() {
        UpdateChecker.create()
                .setSilent(true)
                .setCallback(new UpdateChecker.UpdateCallback() {
                    @Override
                    public void onUpdate() {

                    }

                    @Override
                    public void onCancel() {
                        getWorker().next();
                    }
                })
                .checkUpdate();
    }
}
