/*
 * Thin progress bar at the bottom of the player, backed by a ProgressBar and fed from the
 * controller's shared PlaybackProgress. PlayerController switches its visibility through
 * setFullScreen, which sends no state callback and redraws the bar at once with the current
 * snapshot.
 */
package com.obribex.player.ui.controls;

import android.view.View;
import android.widget.ProgressBar;

import com.obribex.player.ui.PlayerController;

/**
 * 底部进度条控件。
 *
 */
public class ProgressControl extends BaseControl {

    private ProgressBar progressBar;

    public ProgressControl(PlayerController playerController) {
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
            progressBar.setVisibility(fullScreen ? View.VISIBLE : View.INVISIBLE);
            updateProgress();
        }
    }

    @Override
    public boolean isVisible() {
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

    /**
     * 更新进度显示。
     */
    public void updateProgress() {
        if (progressBar == null) {
            return;
        }

        PlaybackProgress playbackProgress = playerController.getPlaybackProgress();

        int progress = playbackProgress.scaleProgress(progressBar.getMax());
        // Scaled values above the bar's maximum are clamped, so a position read past the duration
        // still shows a full bar rather than overflowing.
        progressBar.setProgress(progress > progressBar.getMax() ? progressBar.getMax() : progress);

        int bufferedProgress = playbackProgress.scaleBufferedProgress(progressBar.getMax());
        progressBar.setSecondaryProgress(bufferedProgress > progressBar.getMax() ? progressBar.getMax() : bufferedProgress);
    }


}
