/*
 * Describes a player host that exposes the ExoPlayer, a control view and the PlayerView, toggles
 * full screen and visibility, and reports through a StateListener. ControllerFactory builds a host
 * from a PlayerController.
 */
package com.obribex.player;

import android.content.Context;
import android.view.View;

import com.obribex.player.ui.PlayerController;
import com.obribex.player.ui.PlayerView;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * 播放控制基础核心
 */
public interface PlayerHost {

    interface ControllerFactory {
        PlayerHost create(PlayerController controller);
    }

    interface StateListener {

        /**
         * Receives the host that changed together with its visible flag.
         */
        void onPlayerStateChange(PlayerHost player, boolean visible);
    }


    /**
     * 获取播放器
     */
    ExoPlayer getPlayer();

    void setPlayerHost(PlayerHost player);

    /**
     * 获取控制器视图
     */
    View getControlView();

    void setControlView(View view);

    PlayerView getPlayerView();

    StateListener getStateListener();

    /**
     * 设置全屏
     */
    void setFullScreen(boolean fullScreen);

    Context getContext();

    void setStateListener(StateListener stateListener);

    /**
     * 设置显示隐藏
     *
     * @see View#setVisibility(int)
     */
    void setVisibility(int visibility);


    boolean isVisible();
}
