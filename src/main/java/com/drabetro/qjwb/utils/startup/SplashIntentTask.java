/*
 * Startup step that opens the content attached to a splash screen, if the launching intent carries
 * one. Without splash data it advances the launch worker at once. With splash data it opens the
 * content on the main thread and leaves advancing to complete, which the handled flag keeps to a
 * single call of next.
 */
package com.drabetro.qjwb.utils.startup;

import android.app.Activity;

import com.drabetro.qjwb.constant.ExtraKeys;
import com.miravik.zj24h.domain.SplashBean;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.launch.task.LaunchTask;

import java.io.Serializable;

public class SplashIntentTask extends LaunchTask {

    /**
     * Guards next so that run and complete together advance the worker once at most.
     */
    private boolean handled = false;

    @Override
    public void run() {
        final Activity activity = getActivity();
        if (!ActivityUtils.isActivityAlive(activity)) {
            // Returning here never advances the worker.
            return;
        }

        Serializable serializable = null;
        // Reading a serializable extra can throw while the extra is being unpacked; such a failure
        // is treated as having no splash data.
        try {
            serializable = activity.getIntent().getSerializableExtra(ExtraKeys.splashData);
        } catch (Exception ignore) {
        }
        if (serializable instanceof SplashBean) {
            final SplashBean splashBean = (SplashBean) serializable;
            // 投递到主线程再打开闪屏内容
            AppUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    ContentRouter.openSplash(activity, splashBean);
                }
            });
        } else {
            handled = true;
            getWorker().next();
        }
    }

    /**
     * Called from outside once the splash content is done; a second call, or a call after run
     * found no splash data, does nothing.
     */
    public void complete() {
        if (!handled) {
            handled = true;
            getWorker().next();
        }
    }
}
