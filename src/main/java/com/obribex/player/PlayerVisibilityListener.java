package com.obribex.player;

/**
 * 显示状态监听
 */
public interface PlayerVisibilityListener {

    /**
     * 显示隐藏的情况
     */
    void onVisibilityChange(boolean visible);

    /**
     * 进度条刷新
     */
    void onControlsReset();
}
