/*
 * Startup step that overlays a one-time guide on the activity's root container. Each early exit
 * advances the launch worker at once: a dead activity, a guide already seen, or no container. When
 * the guide is shown, the worker moves on only when the user confirms, which also removes the
 * overlay.
 */
package com.drabetro.qjwb.utils.startup;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.dialog.GuideCallback;
import com.h24.common.dialog.GuideDialog;
import com.h24.common.launch.task.LaunchTask;

public class GuideTask extends LaunchTask {

    @Override
    public void run() {
        Activity context = getActivity();
        if (!ActivityUtils.isActivityAlive(context)) {
            getWorker().next();
            return;
        }

        // The flag defaults to true, so a fresh install shows the guide.
        boolean shouldShow = PreferencesHelper.getInstance().getBoolean("show_new_guide", true);
        if (!shouldShow) {
            getWorker().next();
            return;
        }

        // The guide is added as a child view of this container rather than shown as a window, so
        // it needs a FrameLayout with this id.
        final FrameLayout container = (FrameLayout) getActivity().findViewById(R.id.root_container);
        if (container == null) {
            getWorker().next();
            return;
        }

        GuideDialog guideDialog = new GuideDialog(getActivity());
        final View view = guideDialog.getRootView();
        guideDialog.setListener(new GuideCallback() {
            @Override
            public void onConfirm() {
                container.removeView(view);
                getWorker().next();
            }
        });
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The flag is cleared as soon as the guide is added, so it is not shown again even if the
        // user leaves before confirming.
        PreferencesHelper.getInstance().putValue("show_new_guide", false).apply();
    }
}
