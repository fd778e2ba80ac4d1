/*
 * Defines the playback contract that AudioPlayer implements. It covers queue setup by article
 * item, transport controls, position and index queries, and a nested Listener that receives
 * playback events.
 */
package com.h24.audio;

import com.h24.common.bean.ArticleItemBean;

import java.util.List;

/**
 * 播放中工作方法
 */
public interface PlaybackController {

    /**
     * 当前播放进度
     *
     * @return 0到1之间的比例
     */
    float getProgress();

    /**
     * Adds items after the existing queue; AudioPlayer ignores this before setItems.
     */
    void appendItems(List<ArticleItemBean> items);

    void setItems(List<ArticleItemBean> items);

    /**
     * 是否正在播放
     *
     * @return true if playing
     */
    boolean isPlaying();

    /**
     * 当前播放的索引
     *
     * @return 当前索引，无播放时为-1
     */
    int getCurrentIndex();

    /**
     * An index equal to the queue size appends; AudioPlayer skips larger indexes.
     */
    void insertItem(int index, ArticleItemBean articleItemBean);

    boolean isBuffering();

    /**
     * 获取当前播放进度
     *
     * @return 进度
     */
    long getCurrentPosition();

    /**
     * 获取当前音频时长
     *
     * @return 当前音频时长
     */
    long getDuration();

    /**
     * 设置播放事件监听器
     *
     * @param listeners 播放事件监听器
     */
    void setListeners(List<Listener> listeners);

    boolean hasNext();

    boolean hasPrevious();

    void seekToIndex(int index);

    void togglePlayback();

    /**
     * 播放下一个
     */
    void next();

    /**
     * 暂停
     */
    void pause();

    /**
     * 开始播放
     */
    void play();

    /**
     * 播放上一个
     */
    void previous();

    /**
     * 释放所有资源
     */
    void release();

    void seekTo(long position);

    /**
     * 停止播放
     */
    void stop();

    /**
     * In AudioPlayer, onProgress comes from a main-looper handler roughly once per whole second
     * while playback is requested.
     */
    interface Listener {
        void onProgress(long position, long duration);

        void onLoadingChanged(boolean isLoading);

        void onPlaylistChanged();

        void onPlayingChanged(boolean playing);

        void onIndexChanged(int index);

        void onReleased();
    }
}
