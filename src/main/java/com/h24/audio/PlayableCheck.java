package com.h24.audio;

/**
 * 是否可播放
 */
public interface PlayableCheck {
    /**
     * 当前Item是否可播放
     *
     * @return 是否可播放
     */
    boolean isPlayable();

}
