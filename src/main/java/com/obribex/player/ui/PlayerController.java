/*
 * Connects one ExoPlayer to the overlay layers of a PlayerView: the loading spinner, control bar,
 * error, completion, mobile-network and title layers, the bottom progress bar and the mute icon.
 * Player events arrive in ComponentListener, which shows or hides layers. Each layer then reports
 * its own visibility changes back to that same listener, which hides the layers that must not
 * appear with it and decides whether taps on the view toggle the control bar. A self-rescheduling
 * Runnable keeps a shared PlaybackProgress snapshot current for both progress displays. bindViews
 * connects the layers to their views and must run before any of them can display anything;
 * setPlayer attaches a player.
 */
package com.obribex.player.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.obribex.player.PlayerHost;
import com.obribex.player.PlayerVisibilityListener;
import com.obribex.player.PlayerManager;
import com.obribex.player.R;
import com.obribex.player.ui.controls.CompletionControl;
import com.obribex.player.ui.controls.EmptyControl;
import com.obribex.player.ui.controls.ErrorControl;
import com.obribex.player.ui.controls.LoadingControl;
import com.obribex.player.ui.controls.MobileNetworkControl;
import com.obribex.player.ui.controls.MuteControl;
import com.obribex.player.ui.controls.PlaybackControl;
import com.obribex.player.ui.controls.PlaybackProgress;
import com.obribex.player.ui.controls.ProgressControl;
import com.obribex.player.utils.PlaybackHistory;
import com.obribex.player.utils.PlayerUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

/**
 * Ties one ExoPlayer to the overlay layers inside a PlayerView and keeps their visibility
 * consistent. The network receiver is registered only while a player is attached.
 */
public class PlayerController {

    /**
     * Refreshes the shared progress snapshot, pushes it to the control bar and the bottom progress
     * bar, then re-posts itself on the player view. It keeps running while the player is in any
     * state other than idle or ended; onPlayerStateChanged and onBuffering cancel it through
     * removeProgressUpdates.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // 播放器已释放时不再更新
            if (player == null) {
                return;
            }

            // The snapshot is updated before either display reads it, so both show the same
            // position.
            playbackProgress.update(player);

            if (controlBar != null) {
                controlBar.updateProgress();
            }
            if (progressControl != null) {
                progressControl.updateProgress();
            }

            // Clearing any pending copy first keeps at most one queued, even when run() is also
            // called directly from onPlayerStateChanged or syncWith.
            removeProgressUpdates();
            int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
            if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                long delayMs;
                // 播放中按进度对齐更新间隔，否则每秒更新一次
                if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                    // While actually playing, the next tick is aligned to the next whole second;
                    // at 3400 ms, for example, the delay is 600 ms. When paused or buffering, a
                    // fixed 1000 ms is used instead.
                    delayMs = playbackProgress.getNextUpdateDelay();
                } else {
                    delayMs = 1000;
                }
                if (playerView != null)
                    playerView.postDelayed(progressUpdater, delayMs);
            }
        }
    };

    /**
     * The host view supplies the Context, queues the progress Runnable and receives the tap
     * listener.
     */
    private PlayerView playerView;

    /**
     * A single object serves as the player listener, the tap listener on the player view and the
     * state listener of the overlay layers, which lets onPlayerStateChange compare the sender
     * against the fields below.
     */
    private ComponentListener listener;
    private ExoPlayer player;

    private PlaybackControl controlBar;
    private ErrorControl errorControl;
    private LoadingControl loadingControl;
    private ProgressControl progressControl;
    private MuteControl volumeControl;
    /**
     * These three are typed as PlayerHost because a factory registered in PlayerManager may supply
     * a different implementation.
     */
    private PlayerHost mobileNetworkControl;
    private PlayerHost completionControl;
    private PlayerHost titleControl;

    private NetworkReceiver networkReceiver;
    /**
     * This is the last connectivity type seen by NetworkReceiver; -1 means none yet. Because
     * unregisterNetworkReceiver resets it, the next broadcast after re-registering always counts
     * as a change.
     */
    private int networkType = -1;

    /**
     * Shared progress snapshot, written by progressUpdater and read by the control views through
     * getPlaybackProgress.
     */
    private PlaybackProgress playbackProgress;

    /**
     * The mobile-network, completion and title layers come from a factory registered in
     * PlayerManager under the default class when one exists; otherwise the default class is built.
     * The other layers are always the defaults.
     */
    public PlayerController(PlayerView playerView) {
        this.playerView = playerView;

        this.listener = new ComponentListener();

        controlBar = new PlaybackControl(this);

        errorControl = new ErrorControl(this);
        loadingControl = new LoadingControl(this);

        progressControl = new ProgressControl(this);

        volumeControl = new MuteControl(this);

        PlayerHost.ControllerFactory factory = PlayerManager.getFactory(MobileNetworkControl.class);
        mobileNetworkControl = factory != null ? factory.create(this) : new MobileNetworkControl(this);

        factory = PlayerManager.getFactory(CompletionControl.class);
        completionControl = factory != null ? factory.create(this) : new CompletionControl(this);

        factory = PlayerManager.getFactory(EmptyControl.class);
        titleControl = factory != null ? factory.create(this) : new EmptyControl(this);

        playbackProgress = new PlaybackProgress();
    }

    /**
     * 播放器互动事件监听器。
     */
    private final class ComponentListener implements Player.Listener,
            View.OnClickListener, PlayerHost.StateListener {

        // region # Player.Listener implementation

        @Override
        public void onPlayerError(PlaybackException error) {
            // The position is saved to PlaybackHistory before the error layer is shown. Showing
            // that layer fires onPlayerStateChange, which hides the control bar, spinner, bottom
            // progress bar and completion layer.
            recordPlaybackPosition();

            if (errorControl != null)
                errorControl.setFullScreen(true);
            updateClickListener();

            if (playerView != null) {
                playerView.onPlaybackStopped();
            }
        }

        // player state

        @Override
        public void onPlayerStateChanged(boolean playWhenReady,
                      int playbackState) {
            // Buffering hands off to onBuffering. Ready starts one progress refresh, which
            // reschedules itself, and hides the spinner. Ended shows the completion layer and
            // tells the view's visibility listener to reset its controls.
            if (playbackState == Player.STATE_BUFFERING) {
                onBuffering();
            } else if (playbackState == Player.STATE_READY) {
                // 获取视频长度、当前进度等
                progressUpdater.run();
                // 隐藏加载图标
                loadingControl.setFullScreen(false);

                if (playWhenReady) {
                    playerView.onPlaybackStarted();
                }
            } else if (playbackState == Player.STATE_ENDED) {
                if (playerView != null) {
                    playerView.onPlaybackStopped();
                    completionControl.setFullScreen(true);

                    final PlayerVisibilityListener lifecycle = playerView.getPlayerListener();
                    if (lifecycle != null) {
                        lifecycle.onControlsReset();
                    }
                }
            }

            // 停止进度更新
            if (!playWhenReady) {
                // This runs after the ready branch, so a player that is ready but paused gets one
                // immediate progress refresh and no further ticks.
                removeProgressUpdates();
            }

            // 保持屏幕常亮
            if (playerView != null) {
                playerView.setKeepScreenOn(playWhenReady);
            }
            // 底部控制栏
            controlBar.updatePlayIcon(playWhenReady);

            // Layers may have changed above, so the tap listener is recomputed from their
            // visibility.
            updateClickListener();
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            // ignore
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean enabled) {
            // ignore
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            // ignore
        }

        // progress state

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Only the control bar is refreshed here; the bottom progress bar catches up on the
            // next progressUpdater tick.
            if (controlBar != null) {
                controlBar.updateProgress();
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            if (controlBar != null) {
                controlBar.updateProgress();
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            // ignore
        }

        // endregion

        // region # OnClickListener

        @Override
        public void onClick(View v) {
            // Taps do nothing without a player; with one, a tap on the player view toggles the
            // control bar.
            if (player == null) {
                return;
            }

            if (v == playerView) {
                if (controlBar != null) {
                    controlBar.toggleVisibility();
                }
            }
        }

        // endregion

        @Override
        public void onPlayerStateChange(PlayerHost sender, boolean showing) {
            // Keeps the layers consistent with each other: a layer becoming visible hides the
            // layers that conflict with it. The error layer, for example, hides the control bar,
            // spinner, bottom progress bar and completion layer. The hide calls made here can call
            // back into this method for those layers.
            if (showing) {
                if (sender == loadingControl) {
                    // 加载中，无需再显示播放栏
                    PlayerUtils.setHostsVisibility(false, controlBar, progressControl);
                } else if (sender == errorControl) {
                    // 播放错误，无需再显示加载图标、播放栏、底部进度条
                    PlayerUtils.setHostsVisibility(false, controlBar, loadingControl, progressControl, completionControl);
                } else if (sender == controlBar) {
                    // 播放栏显示，无需再显示底部进度条
                    PlayerUtils.setHostsVisibility(false, progressControl);

                    // The mute icon and the title travel with the control bar and are hidden again
                    // when it hides.
                    PlayerUtils.setHostsVisibility(true, volumeControl, titleControl);
                } else if (sender == mobileNetworkControl) {
                    // 移动网络提示
                    PlayerUtils.setHostsVisibility(false, controlBar, loadingControl, progressControl, completionControl);
                } else if (sender == completionControl) {
                    // 完成提示图层
                    PlayerUtils.setHostsVisibility(false, controlBar, loadingControl, progressControl, mobileNetworkControl);
                }
            } else {
                // The full-screen overlays block taps while visible, so when one disappears the
                // tap listener may need to come back.
                if (sender == errorControl || sender == completionControl || sender == mobileNetworkControl) {
                    updateClickListener();
                } else if (sender == controlBar) {
                    // The bottom progress bar replaces the control bar only when no error,
                    // completion or loading layer is up.
                    if (!errorControl.isVisible() && !completionControl.isVisible() && !loadingControl.isVisible()) {
                        PlayerUtils.setHostsVisibility(true, progressControl);
                    }
                    PlayerUtils.setHostsVisibility(false, volumeControl, titleControl);
                } else if (sender == loadingControl) {
                    // 播放栏显示中，无需再显示底部进度条
                    if (!controlBar.isVisible()) {
                        PlayerUtils.setHostsVisibility(true, progressControl);
                    }
                }
            }
        }
    }

    /**
     * As with a real error, the position is recorded, the error layer is shown, taps are disabled
     * and the view is told that playback stopped.
     */
    public void clearError() {
        // 以空异常触发播放错误处理。
        listener.onPlayerError(null);
    }

    public void setMuted(boolean muted) {
        volumeControl.setMuted(muted);
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * Passing the same player again does nothing. Otherwise the listener moves from the old player
     * to the new one, the error, network and completion layers left from before are hidden, and
     * the connectivity receiver is re-registered, which also resets networkType. Passing null
     * leaves the controller detached with no receiver.
     */
    public void setPlayer(ExoPlayer newPlayer) {
        if (player != newPlayer) {
            final ExoPlayer previousPlayer = this.player;
            if (previousPlayer != null) {
                previousPlayer.removeListener(listener);
            }
            this.player = newPlayer;
            unregisterNetworkReceiver();
            if (newPlayer != null) {
                // 隐藏错误、移动网络、播放完成提示
                PlayerUtils.setHostsVisibility(false, errorControl, mobileNetworkControl, completionControl);

                newPlayer.addListener(listener);
                // 静音图标切换
                if (volumeControl != null) {
                    volumeControl.updateIcon();
                }

                registerNetworkReceiver();
            }
        }
    }

    /**
     * A single NetworkReceiver is created on first use and reused; nothing is registered when the
     * view has no Context.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
        }
        if (getContext() != null)
            getContext().registerReceiver(networkReceiver, filter);
    }

    /**
     * Failures from unregistering, such as the IllegalArgumentException Android throws for a
     * receiver that is not registered, are swallowed.
     */
    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            try {
                if (getContext() != null)
                    getContext().unregisterReceiver(networkReceiver);
            } catch (Exception e) {
                // ignore
            }
            networkType = -1;
        }
    }

    /**
     * Taps on the player view toggle the control bar only while no error, loading, mobile-network
     * or completion layer is visible; otherwise the listener is removed.
     */
    private void updateClickListener() {
        if (playerView != null) {
            // 更新点击控件响应
            playerView.setOnClickListener(errorControl.isVisible()
                    || loadingControl.isVisible()
                    || mobileNetworkControl.isVisible()
                    || completionControl.isVisible() ? null : listener);
        }
    }

    /**
     * Each hide fires the state listener for layers that were visible, so hiding the spinner or
     * the control bar can bring the bottom progress bar back.
     */
    public void hideControls() {
        PlayerUtils.setHostsVisibility(false, loadingControl, errorControl, mobileNetworkControl, completionControl,
                controlBar);
    }

    /**
     * Ticks stop during buffering and resume when the ready state runs progressUpdater again.
     */
    public void onBuffering() {
        // 停止进度更新
        removeProgressUpdates();
        // 未切换到移动网络提示页面，且未出现播放中出错页面
        if (mobileNetworkControl.isVisible() || errorControl.isVisible()) {
            return;
        }
        loadingControl.setFullScreen(true);
    }

    /**
     * Cancels any pending progressUpdater run and does nothing when none is queued.
     */
    public void removeProgressUpdates() {
        if (playerView != null) {
            playerView.removeCallbacks(progressUpdater);
        }
    }

    /**
     * 两个 Controller 对齐。
     *
     * @param controller 要对齐的控制器引用。
     */
    public void syncWith(PlayerController controller) {
        // Copies another controller's overlay state onto this one: the visibility of the spinner,
        // control bar, error and completion layers, the mobile-network layer with its hint text,
        // the progress snapshot and the last network type. Each setFullScreen call can trigger
        // onPlayerStateChange, which hides conflicting layers, so a layer synced later in this
        // sequence wins; a visible error layer, for example, hides the control bar shown just
        // before it.
        if (controller == null || this == controller) {
            return;
        }

        if (loadingControl != null && controller.loadingControl != null) {
            loadingControl.setFullScreen(controller.loadingControl.isVisible());
        }
        if (controlBar != null && controller.controlBar != null) {
            controlBar.setFullScreen(controller.controlBar.isVisible());
            if (player != null) {
                controlBar.updatePlayIcon(player.getPlayWhenReady());
            }
        }
        if (errorControl != null && controller.errorControl != null) {
            errorControl.setFullScreen(controller.errorControl.isVisible());
        }
        if (completionControl != null && controller.completionControl != null) {
            completionControl.setFullScreen(controller.completionControl.isVisible());
        }

        if (mobileNetworkControl != null) {
            mobileNetworkControl.setPlayerHost(controller.mobileNetworkControl);
        }

        // Refreshes the snapshot from this controller's player and restarts ticking if that player
        // is active.
        progressUpdater.run();

        refreshControlBar();
        updateClickListener();

        // Copying the network type keeps the receiver from showing a hint again for a network the
        // other controller already handled.
        networkType = controller.networkType;
    }

    /**
     * 刷新控制栏。
     */
    public void refreshControlBar() {
        if (controlBar != null) {
            // 刷新全屏样式
            controlBar.updateFullScreenIcon();
        }
    }

    // region 播放记录相关功能

    /**
     * 记录当前播放进度。
     */
    public void recordPlaybackPosition() {
        // Nothing is saved unless both the position and the duration are known. Within one second
        // of the end, the URL is marked completed; otherwise the position is stored. With a 60000
        // ms duration, a position of 59500 ms marks it completed, and 30000 ms stores 30000.
        if (player != null && player.getCurrentPosition() != C.TIME_UNSET && player.getDuration() != C.TIME_UNSET) {
            if (Math.abs(player.getDuration() - player.getCurrentPosition()) < 1000) {
                PlaybackHistory.getInstance().markCompleted(getVideoUrl());
            } else {
                PlaybackHistory.getInstance().savePosition(getVideoUrl(), player.getCurrentPosition());
            }
        }
    }

    // endregion

    // region # Getter & Setter

    public PlaybackProgress getPlaybackProgress() {
        return playbackProgress;
    }

    public Context getContext() {
        return playerView != null ? playerView.getContext() : null;
    }

    @LayoutRes
    public int getLayoutId() {
        return R.layout.module_player_layout_controller;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    /**
     * Returns an empty string when there is no view; this URL is the key for PlaybackHistory
     * entries.
     */
    public String getVideoUrl() {
        final PlayerView playerView = getPlayerView();
        return playerView != null ? playerView.getUrl() : "";
    }

    // endregion

    public void bindViews() {
        // 缓冲图层
        loadingControl.setControlView(PlayerUtils.findView(playerView, R.id.player_buffer_progress));
        // 播放栏
        controlBar.setControlView(PlayerUtils.findView(playerView, R.id.player_control_bar));
        // 播放失败图层
        errorControl.setControlView(PlayerUtils.findView(playerView, R.id.player_stub_play_error));
        // 底部进度条
        progressControl.setControlView(PlayerUtils.findView(playerView, R.id.player_bottom_progress_bar));

        // 声音
        volumeControl.setControlView(PlayerUtils.findView(playerView, R.id.player_ic_volume));

        // 移动网络提示层
        mobileNetworkControl.setControlView(PlayerUtils.findView(playerView, R.id.player_stub_mobile_network));

        // 播放完成提示
        completionControl.setControlView(PlayerUtils.findView(playerView, R.id.player_stub_play_completion));

        // 标题
        titleControl.setControlView(PlayerUtils.findView(playerView, R.id.player_stub_title));

        // Before this point, each layer gets its view from the controller layout; the error,
        // mobile-network and completion layers accept only a ViewStub, which they inflate on first
        // show. Only the spinner, control bar, error, mobile-network and completion layers get the
        // state listener here, so the bottom progress bar, mute icon and title receive none.
        loadingControl.setStateListener(listener);
        controlBar.setStateListener(listener);
        errorControl.setStateListener(listener);

        mobileNetworkControl.setStateListener(listener);

        completionControl.setStateListener(listener);

        updateClickListener();
    }

    /**
     * Reacts to connectivity broadcasts by showing the mobile-network layer or updating its text;
     * setPlayer registers and unregisters it.
     */
    class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // The type comes from the broadcast's "networkType" extra, or -1 if that extra
                    // is absent.
                    int type = intent.getIntExtra("networkType", -1);
                    // Only a change of type triggers a hint, and each type is confirmed through
                    // PlayerUtils before acting; networkType is updated afterwards even when
                    // nothing was shown.
                    if (type != networkType) {
                        if (type == ConnectivityManager.TYPE_MOBILE) {
                            // 移动网络
                            if (PlayerUtils.isMobileNetwork(context)) {
                                showMobileNetworkHint();
                            }
                        } else if (type == ConnectivityManager.TYPE_WIFI) {
                            if (PlayerUtils.isWifiNetwork(context)) {
                                showWifiNetworkHint();
                            }
                        }
                    }
                    networkType = type;
                    break;
            }
        }

        private void showMobileNetworkHint() {
            if (mobileNetworkControl != null) {
                // 显示移动网络提示
                if (!mobileNetworkControl.isVisible()) {
                    // Showing the layer only when it is hidden avoids pausing the player again.
                    // setFullScreen may also decline and show a toast instead, depending on
                    // PlaybackHistory.
                    mobileNetworkControl.setFullScreen(true);
                }
                // The hint text is set on every call; if the layer was never inflated, it has no
                // text view and this does nothing.
                mobileNetworkControl.setVisibility(R.string.player_hint_mobile_network);
            }
        }

        private void showWifiNetworkHint() {
            // Wi-Fi does not hide the layer; it only swaps the text of a visible one, and a tap on
            // retry resumes playback.
            if (mobileNetworkControl != null && mobileNetworkControl.isVisible()) {
                mobileNetworkControl.setVisibility(R.string.player_hint_wifi_network);
            }
        }
    }

}
