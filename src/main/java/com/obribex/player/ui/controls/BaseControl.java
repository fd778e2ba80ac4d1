/*
 * Default PlayerHost base for the overlay layers. It reaches the player, the player view and the
 * Context through the owning PlayerController, each null when there is no controller, and keeps
 * the state listener that subclasses notify when their visibility changes. setPlayerHost and
 * setVisibility(int) do nothing here; binding views, showing and reporting visibility are left to
 * subclasses.
 */
package com.obribex.player.ui.controls;

import android.content.Context;
import android.view.View;

import com.obribex.player.PlayerHost;
import com.obribex.player.ui.PlayerController;
import com.obribex.player.ui.PlayerView;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * 基类控件，实现的默认方法默认无动作。
 *
 */
public abstract class BaseControl implements PlayerHost {

    /**
     * 播放器控制器
     */
    protected PlayerController playerController;
    /**
     * 播放器状态监听器
     */
    protected StateListener listener;

    public BaseControl(PlayerController playerController) {
        this.playerController = playerController;
    }

    @Override
    public void setPlayerHost(PlayerHost newControllerHost) {

    }

    @Override
    public ExoPlayer getPlayer() {
        return playerController != null ? playerController.getPlayer() : null;
    }

    @Override
    public View getControlView() {
        final PlayerView playerView = getPlayerView();
        // Returns the parent of the PlayerView rather than a layer's own view; CompletionControl
        // uses it to look up its PlayerManager callback.
        return playerView != null ? (View) playerView.getParent() : null;
    }

    @Override
    public PlayerView getPlayerView() {
        return playerController != null ? playerController.getPlayerView() : null;
    }

    @Override
    public StateListener getStateListener() {
        return listener;
    }

    @Override
    public Context getContext() {
        return playerController != null ? playerController.getContext() : null;
    }

    @Override
    public void setVisibility(int resId) {

    }

    @Override
    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

}
