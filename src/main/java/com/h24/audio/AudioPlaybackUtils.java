/*
 * Static helpers that send playback requests through the AudioPlayerManager singleton and answer
 * questions about its current list. A single article is handled in one of four ways. It is played
 * as a fresh one-item list when there is no local list, toggled if it is already current, jumped
 * to if it is already queued, or otherwise inserted right after the current index. Whole lists
 * replace the manager's playlist. The only state kept here is the start time stamped by
 * playTopsList, which isTopsListExpired compares against a thirty-minute window.
 */
package com.h24.audio;

import android.os.SystemClock;

import com.h24.common.bean.ArticleItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频辅助工具类
 */
public final class AudioPlaybackUtils {

    /**
     * How long a top-news list, once started, counts as fresh.
     */
    private static final long TOPS_LIST_TTL_MS = 30 * 60 * 1000L;
    /**
     * When the last top-news list started playing (elapsed realtime), 0 before the first one.
     */
    private static long topsListStartTime;

    /**
     * 返回{@link AudioPlayerManager#hasNonTopsAudio()}
     *
     * @return 播放列表中存在isNonTopsAudio为false的条目时返回true
     */
    public static boolean hasNonTopsPlaying() {
        return AudioPlayerManager.getInstance().hasNonTopsAudio();
    }

    /**
     * 本地播放列表是否为空
     *
     * @return 为空返回true
     */
    public static boolean isPlaylistEmpty() {
        List<ArticleItemBean> playlist = AudioPlayerManager.getInstance().getPlaylistIfLocal();
        // getPlaylistIfLocal gives null whenever the player is not an AudioPlayer, so an active
        // remote player also counts as an empty list here.
        return playlist == null || playlist.isEmpty();
    }

    /**
     * 是否正在播放头条以外的音频：非本地播放器，或播放列表中没有头条音频
     *
     * @return 播放的不是头条列表时返回true
     */
    public static boolean isPlayingOther() {
        // True when the player is not local, or when the manager has seen no item whose
        // isNonTopsAudio is false since its flag was last reset.
        return !AudioPlayerManager.getInstance().isLocalPlayer() || !hasNonTopsPlaying();
    }

    /**
     * 头条音频列表是否已过期（从未播放过，或开始播放已超过{@link #TOPS_LIST_TTL_MS}）
     *
     * @return 过期返回true
     */
    public static boolean isTopsListExpired() {
        // Zero means playTopsList has not run in this process, so that case counts as expired.
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. Example:
        // started at 1,000,000 ms and now 2,900,001 ms gives 1,900,001 > 1,800,000, so the list is
        // expired.
        return topsListStartTime == 0
                || SystemClock.elapsedRealtime() - topsListStartTime > TOPS_LIST_TTL_MS;
    }

    /**
     * 播放头条音频列表，并记录开始时间
     *
     * @param playlist 头条音频列表
     */
    public static void playTopsList(List<ArticleItemBean> playlist) {
        // The time is stamped before the list is handed to the manager, so the window runs from
        // the request, not from when audio starts.
        topsListStartTime = SystemClock.elapsedRealtime();
        playList(playlist);
    }

    /**
     * 播放器是否为空
     *
     * @return 播放器为空返回true，否则返回false
     */
    public static boolean isPlayerNull() {
        return AudioPlayerManager.getInstance().getPlayerOrNull() == null;
    }

    /**
     * 播放文章
     *
     * @param audioItem 待播放的文章
     */
    public static void playArticle(ArticleItemBean audioItem) {
        AudioPlayerManager apMng = AudioPlayerManager.getInstance();
        // Null also when a non-local player is active, which sends the request down the fresh-list
        // branch; setPlaylist then releases that player and builds a local one.
        List<ArticleItemBean> curPlaylist = apMng.getPlaylistIfLocal();
        if (curPlaylist == null || curPlaylist.isEmpty()) {
            //本地为空，直接播放音频
            List<ArticleItemBean> newPlayList = new ArrayList<>();
            //标记为非头条新闻
            audioItem.isNonTopsAudio = true;
            newPlayList.add(audioItem);
            // The item is flagged before the one-item list is set, so checkNonTopsAudio in
            // setPlaylist finds no item with the flag false.
            playList(newPlayList);
        } else {
            //在播放列表中查找当前数据，找到则播放已有数据，没找到则将数据插入到当前播放位置的下一个位置，然后播放插入后的数据
            int position = -1;
            for (int index = 0; index < curPlaylist.size(); index++) {
                // Items are matched by id only, so another bean with the same id counts as already
                // queued; if ids repeat, the first match wins.
                if (curPlaylist.get(index).getId() == audioItem.getId()) {
                    //在播放列表中找到了要播放的条目，记录下标跳出循环
                    position = index;
                    break;
                }
            }
            // Not found: the item goes right after the current one. Example: current index 3, so
            // it is inserted at 4, the player seeks to 4 and playback starts.
            if (position == -1) {
                //没有在播放列表中查询到要播放的条目，将条目插入到playlist的index+1下标，然后播放它
                position = apMng.getCurrentIndex() + 1;
                //标记为非头条新闻
                audioItem.isNonTopsAudio = true;
                //插入条目
                apMng.insertItem(position, audioItem);
                //跳转到插入的条目
                apMng.playAt(position);
                //播放并刷新悬浮窗
                apMng.playAndNotify();
            } else {
                //在播放播放列表中找到了条目，播放指定的条目
                if (apMng.getCurrentIndex() == position) {
                    //播放器对应的已经是当前播放的下标，切换播放暂停
                    apMng.togglePlayPause();
                } else {
                    //当前播放下标不是要播放的位置，跳转到该位置
                    apMng.playAt(position);
                    //播放并刷新悬浮窗
                    apMng.playAndNotify();
                }
            }
        }
    }

    /**
     * 播放列表
     *
     * @param playlist 待播放列表
     */
    public static void playList(List<ArticleItemBean> playlist) {
        AudioPlayerManager apMng = AudioPlayerManager.getInstance();
        //设置播放列表
        apMng.setPlaylist(playlist);
        //播放列表
        apMng.playAndNotify();
    }

    /**
     * 播放列表中特定下标的条目
     *
     * @param index 待播放的下标
     */
    public static void playIndex(int index) {
        AudioPlayerManager apMng = AudioPlayerManager.getInstance();
        // Both branches end in playAndNotify; the seek is skipped only when the index already
        // matches, so a paused current item simply resumes from where it was.
        if (apMng.getCurrentIndex() != index) {
            //如果播放器对应的下标不是要播放的位置，跳转到该位置
            apMng.playAt(index);
            //播放并刷新悬浮窗
            apMng.playAndNotify();
        } else {
            //如果播放器对应的下标是要播放的位置，直接播放并刷新悬浮窗
            apMng.playAndNotify();
        }
    }
}
