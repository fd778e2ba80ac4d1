/*
 * Loading spinner layer backed by a ProgressBar from the controller layout. Hiding uses INVISIBLE
 * so the bar keeps its space, and the state listener hears only real visibility changes. Until a
 * ProgressBar is bound, setFullScreen does nothing and isVisible returns false.
 */
package com.obribex.player.ui.controls;

import android.view.View;
import android.widget.ProgressBar;

import com.obribex.player.ui.PlayerController;

/**
 * 加载图标控件。
 *
 */
public class LoadingControl extends BaseControl {

    private ProgressBar progressBar;

    public LoadingControl(PlayerController playerController) {
        super(playerController);
    }

    @Override
    public void setControlView(View controlView) {
        if (controlView instanceof ProgressBar) {
            progressBar = (ProgressBar) controlView;
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        if (progressBar != null) {
            final boolean oldVisible = isVisible();
            if (fullScreen) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                // 要占位
                progressBar.setVisibility(View.INVISIBLE);
            }

            if (oldVisible != fullScreen && listener != null) {
                listener.onPlayerStateChange(this, fullScreen);
            }
        }
    }

    @Override
    public boolean isVisible() {
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

}
