package com.obribex.player;

import com.obribex.player.ui.PlayerView;

/**
 * 播放事件监听
 */
public interface PlayerEventListener {

    /**
     * 全屏变化回调
     */
    void onFullScreenChanged(boolean full, PlayerView view);

    /**
     * 开始播放
     */
    void onPlayerStart(PlayerView view);

    /**
     * 播放完成
     */
    void onPlayerComplete(PlayerView view);

    /**
     * 播放错误
     */
    void onPlayerError(PlayerView view);

    /**
     * 移动网络变化
     * change 是否改变了网络类型
     */
    void onMobileNetworkChanged(boolean change, PlayerView view);
}
