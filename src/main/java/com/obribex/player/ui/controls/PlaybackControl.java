/*
 * Playback bar that binds a play/pause button, seek bar, position and duration texts and a
 * full-screen button found under one root view, and shows or hides that root. setControlView must
 * run first, since isVisible and scheduleHide use rootView without a null check. Showing refreshes
 * progress from the controller and starts a hide timer; one ControlListener handles taps, seek-bar
 * drags and window attach changes, and each tap or finished drag restarts the timer. The hide
 * deadline is kept as an uptime timestamp so it survives the view leaving and rejoining the
 * window.
 */
package com.obribex.player.ui.controls;

import static com.google.android.exoplayer2.C.TIME_UNSET;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obribex.player.PlayerEventListener;
import com.obribex.player.PlayerManager;
import com.obribex.player.R;
import com.obribex.player.utils.PlayerUtils;
import com.obribex.player.ui.PlayerController;
import com.obribex.player.ui.PlayerView;
import com.google.android.exoplayer2.Player;

public class PlaybackControl extends BaseControl {
    /**
     * Delay in milliseconds before shown controls hide themselves; it seeds timeoutMs.
     */
    public static final int HIDE_TIMEOUT_MS = 3000;

    private View rootView; // 播放控制器根 view
    private ImageView playPauseButton; // 播放/暂停按钮
    private SeekBar seekBar; //  进度条
    private TextView positionView; // 进度位置时间
    private TextView durationView; // 总时间
    private ImageView fullScreenButton; // 全屏/非全屏切换

    /**
     * Posted on rootView by scheduleHide; hiding goes through setFullScreen(false) so the
     * state-change listener and deadline reset run as for any other hide.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setFullScreen(false);
        }
    };

    private boolean attached;
    /**
     * Uptime in milliseconds at which the bar should hide, or TIME_UNSET when no hide is pending;
     * kept while detached so reattaching can honour it.
     */
    private long hideAtTime = TIME_UNSET;
    /**
     * A value of zero or less turns the auto-hide off in scheduleHide.
     */
    private int timeoutMs = HIDE_TIMEOUT_MS;
    private ControlListener controlListener = new ControlListener();


    public PlaybackControl(PlayerController controller) {
        super(controller);
    }

    @Override
    public void setControlView(View contrView) {
        // Taking the listener off the old root stops a replaced view from driving this control's
        // attach state.
        if (rootView != null) {
            rootView.removeOnAttachStateChangeListener(controlListener);
        }
        rootView = contrView;
        rootView.addOnAttachStateChangeListener(controlListener);

        // Each lookup may return null when the layout lacks that id, so every later use of these
        // views is null-checked.
        playPauseButton = (ImageView) PlayerUtils.findView(rootView, R.id.player_play_pause);
        seekBar = (SeekBar) PlayerUtils.findView(rootView, R.id.player_seek_bar);
        positionView = (TextView) PlayerUtils.findView(rootView, R.id.player_position);
        durationView = (TextView) PlayerUtils.findView(rootView, R.id.player_duration);
        fullScreenButton = (ImageView) PlayerUtils.findView(rootView, R.id.player_full_screen);


        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(controlListener);
        }

        if (fullScreenButton != null) {
            fullScreenButton.setOnClickListener(controlListener);
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(controlListener);
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        if (rootView != null) {
            boolean visibleBeforeUpdate = isVisible();
            rootView.setVisibility(fullScreen ? View.VISIBLE : View.GONE);

            // The listener hears only real transitions; showing an already shown bar just
            // refreshes progress and restarts the timer.
            if (visibleBeforeUpdate != fullScreen) {
                if (listener != null) {
                    listener.onPlayerStateChange(this, fullScreen);
                }
            }
            if (fullScreen) {
                updateProgress();
                scheduleHide();
            } else {
                // Cancels a pending hide and clears the deadline so a later reattach has nothing
                // to replay.
                rootView.removeCallbacks(hideRunnable);
                hideAtTime = TIME_UNSET;
            }
        }
    }

    @Override
    public boolean isVisible() {
        // Throws if setControlView has not supplied a root yet.
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Schedules a task to hide the playback controls after {@link #HIDE_TIMEOUT_MS}.
     */
    public void scheduleHide() {
        rootView.removeCallbacks(hideRunnable);
        // The timer is armed only when there is no player or getPlayWhenReady() returns true; otherwise the
        // deadline is cleared and the bar stays up.
        if (getPlayer() == null || getPlayer().getPlayWhenReady()) {
            if (timeoutMs > 0) {
                // Example: with the 3000 ms default at uptime 10000 the deadline becomes 13000;
                // while detached only this deadline is stored and onViewAttachedToWindow posts the
                // remainder.
                hideAtTime = SystemClock.uptimeMillis() + timeoutMs;
                if (attached) {
                    rootView.postDelayed(hideRunnable, timeoutMs);
                }
            } else {
                hideAtTime = TIME_UNSET;
            }
        } else {
            hideAtTime = TIME_UNSET;
        }
    }

    public boolean toggleVisibility() {
        if (rootView == null) {
            return false;
        }
        // The result is read after the change, so true means the bar is now shown.
        setFullScreen(!isVisible());
        return isVisible();
    }

    public void updateFullScreenIcon() {
        if (fullScreenButton != null && getPlayerView() != null) {
            fullScreenButton.setImageResource(getPlayerView().isFullScreen() ?
                    R.mipmap.module_player_controls_retract
                    : R.mipmap.module_player_controls_spread);
        }
    }

    public void updatePlayIcon(boolean playing) {
        if (playPauseButton != null) {
            playPauseButton.setImageResource(playing ?
                    R.mipmap.module_player_controls_pause
                    : R.mipmap.module_player_controls_play);
        }
    }

    public void updateProgress() {
        PlaybackProgress progress = playerController.getPlaybackProgress();

        // While the user drags, the text shows the dragged time from onProgressChanged, so the
        // player's position must not overwrite it.
        if (positionView != null && !controlListener.seeking) {
            PlayerUtils.setText(positionView, progress.getPositionText());
        }

        if (durationView != null) {
            PlayerUtils.setText(durationView, progress.getDurationText());
        }

        // A duration of zero or less leaves the bar untouched, so nothing is scaled against an
        // unknown length.
        if (seekBar != null && seekBar.getVisibility() == View.VISIBLE && progress.duration > 0) {
            int position = progress.scaleProgress(seekBar.getMax());
            if (!controlListener.seeking) {
                // Position and buffer are capped at getMax() so a scaled value past the end shows
                // as a full bar.
                if (position > seekBar.getMax()) {
                    position = seekBar.getMax();
                }
                seekBar.setProgress(position);
            }
            int buffer = progress.scaleBufferedProgress(seekBar.getMax());
            if (buffer > seekBar.getMax()) {
                buffer = seekBar.getMax();
            }
            seekBar.setSecondaryProgress(buffer);
        }
    }

    private final class ControlListener
            implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnAttachStateChangeListener {
        /**
         * True between onStartTrackingTouch and onStopTrackingTouch; updateProgress reads it to
         * leave the thumb and position text to the user.
         */
        private boolean seeking;

        @Override
        public void onClick(View v) {
            Player player = getPlayer();
            if (player != null) {
                if (v.getId() == R.id.player_play_pause) {
                    // Toggles play-when-ready from its value before the tap, so a playing player
                    // pauses and a paused one resumes.
                    boolean isPlay = player.getPlayWhenReady();
                    player.setPlayWhenReady(!isPlay);

                    PlayerEventListener callback = PlayerManager.getCallback(getControlView());
                    if (callback != null) {
                        if (isPlay) {
                            callback.onPlayerStart(getPlayerView());
                        } else {
                            callback.onPlayerError(getPlayerView());
                        }
                    }

                } else if (v.getId() == R.id.player_full_screen) {
                    PlayerView playerView = getPlayerView();
                    if (playerView != null) {
                        PlayerEventListener callback = PlayerManager.getCallback(getControlView());
                        if (callback != null) {
                            callback.onMobileNetworkChanged(!playerView.isFullScreen(), playerView);
                        }
                        playerView.toggleFullScreen();
                    }
                }
            }
            // Runs even without a player, so any tap on these views restarts the hide countdown.
            scheduleHide();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (positionView != null) {
                // progress  [0, seekBar.getMax()]
                long position = playerController.getPlaybackProgress().duration * progress / seekBar.getMax();
                PlayerUtils.setText(positionView, PlayerUtils.formatTime(position));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
            // The bar stays up for the whole drag; scheduleHide in onStopTrackingTouch arms a
            // fresh timer.
            rootView.removeCallbacks(hideRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            // Seeks to the same duration-scaled position the label showed during the drag.
            playerController.seekTo(playerController.getPlaybackProgress()
                    .duration * seekBar.getProgress() / seekBar.getMax());

            // 如果暂停了，拖动进度后自动恢复播放。
            Player player = getPlayer();
            if (player != null && !player.getPlayWhenReady()) {
                player.setPlayWhenReady(true);
            }

            // Runs after setPlayWhenReady(true), so the getPlayWhenReady() check in scheduleHide sees the updated player.
            scheduleHide();
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            attached = true;
            if (hideAtTime != TIME_UNSET) {
                // Example: a deadline of 13000 reached at reattach uptime 11500 posts the hide for
                // 1500 ms; reattaching at 14000 gives -1000 and hides at once.
                long delayMs = hideAtTime - SystemClock.uptimeMillis();
                if (delayMs <= 0) {
                    setFullScreen(false);
                } else {
                    rootView.postDelayed(hideRunnable, delayMs);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            attached = false;
            // Pending runnables are dropped on detach; hideAtTime is kept so the next attach can
            // repost the remainder.
            rootView.removeCallbacks(hideRunnable);
        }
    }
}
