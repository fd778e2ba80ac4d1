/*
 * Holds the one active PlaybackController, its article playlist, and the listener list that must
 * follow the player across swaps. A player is installed in two ways. setPlaylist always ends with
 * a local AudioPlayer, while setPlayer accepts any controller and clears the list. Playback
 * commands go straight to the player when one exists. Otherwise they store the wanted index and
 * position and call ensurePlaybackStarted, which rebuilds a local player from the remembered
 * playlist. releasePlayer saves the index and position for that resume. init must run first,
 * because appContext builds players, starts the notification service and reaches the audio
 * service.
 */
package com.h24.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.bean.ArticleItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器管理，主要是对播放器单独的调配
 */
public class AudioPlayerManager {
    /**
     * 安卓上下文
     */
    private static Context appContext;
    /**
     * 单例内部静态类
     */
    private static class InstanceHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the JVM creates the
         * singleton lazily and only once, even across threads.
         */
        static AudioPlayerManager instance = new AudioPlayerManager();
    }

    /**
     * 分享{@link AudioPlayerManager#setSharedPlaylist(List)}
     * {@link AudioPlayerManager#getSharedPlaylist()}
     */
    private static List<ArticleItemBean> sharedPlaylist;
    /**
     * 当前正在播放的音频播放列表
     */
    private List<ArticleItemBean> playlist;

    /**
     * 播放器
     */
    private PlaybackController player;
    /**
     * 当前播放器的监听器
     */
    private List<PlaybackController.Listener> listeners = new ArrayList<>();
    /**
     * 播放记录和继续播放的Item
     */
    private int index;
    /**
     * Resume point for a rebuilt player, together with index. Written by releasePlayer and by the
     * no-player branches of playNext, playPrevious, playAt and seekTo; read by
     * ensurePlaybackStarted.
     */
    private long position;

    /**
     * 播放列表中是否存在isNonTopsAudio为false的条目
     */
    private boolean containsNonTopsAudio;

    /**
     * 播放器类型切换监听
     */
    private PlayerTypeListener playerTypeListener;
    /**
     * 音频管理，申请{@link AudioManager#STREAM_MUSIC}的音频焦点
     * <p>
     * 本地播放器开始播放时申请焦点，释放播放器时抛弃焦点
     */
    private AudioManager audioManager;
    /**
     * Created together with audioManager on the first requestAudioFocus; until then
     * abandonAudioFocus does nothing.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener;

    public interface PlayerTypeListener {
        /**
         * 播放器类型改变，当传入{@link AudioPlayer}时，表示是本地播放器，当传入非{@link AudioPlayer}时表示不是本地播放器
         *
         * @param isLocalPlayer 是否为本地音频播放器
         */
        void onLocalPlayerChanged(boolean isLocalPlayer);
    }

    /**
     * 初始化全局的{@link AudioPlayerManager}
     *
     * @param context 安卓上下文
     */
    public static void init(Context context) {
        // Keeps only the application context, so the long-lived singleton never holds an Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * 获取实例
     *
     * @return 单例
     */
    public static AudioPlayerManager getInstance() {
        return AudioPlayerManager.InstanceHolder.instance;
    }

    /**
     * 单例播放器管理持有分享的播放列表
     *
     * @return 分享的播放列表
     */
    public static List<ArticleItemBean> getSharedPlaylist() {
        return sharedPlaylist;
    }

    /**
     * 设置分享的播放列表，不做校验，校验要在外部处理
     *
     * @param sharedPlaylist 分享的播放列表
     */
    public static void setSharedPlaylist(List<ArticleItemBean> sharedPlaylist) {
        AudioPlayerManager.sharedPlaylist = sharedPlaylist;
    }

    public void setPlayerTypeListener(PlayerTypeListener playerTypeListener) {
        this.playerTypeListener = playerTypeListener;
    }

    /**
     * 加载播放列表(有播放器，则给播放器赋值；没有则创建播放器然后赋值)
     *
     * @param playlist 播放列表
     */
    private void loadPlaylist(List<ArticleItemBean> playlist) {
        // A non-local player is replaced rather than reused, so after loading, player is always an
        // AudioPlayer. The manager's own listener list is passed to the new player, and the type
        // listener is told about the switch only when a new player is made.
        if (player == null || !(player instanceof AudioPlayer)) {
            this.player = new AudioPlayer(appContext);
            player.setListeners(listeners);
            if (playerTypeListener != null) {
                playerTypeListener.onLocalPlayerChanged(isLocalPlayer());
            }
        }
        player.setItems(playlist);
    }

    public AudioPlayerManager addListener(PlaybackController.Listener listener) {
        listeners.add(listener);
        return this;
    }

    public AudioPlayerManager removeListener(PlaybackController.Listener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
        return this;
    }

    /**
     * 设置播放器
     * {@link AudioPlayerManager#isLocalPlayer()}
     *
     * @param controller 播放控制器
     * @return 当前实例
     */
    public AudioPlayerManager setPlayer(PlaybackController controller) {
        //先释放之前的播放器
        if (this.player != null) {
            releasePlayer();
        }
        // Cleared together with the playlist, so hasNonTopsAudio does not report items from the
        // list of the previous player.
        containsNonTopsAudio = false;
        //切换播放器时清空播放列表
        this.playlist = null;
        // controller may be null, which leaves no player. The later instanceof test is then false,
        // so focus is abandoned in that case too.
        this.player = controller;

        if (playerTypeListener != null) {
            playerTypeListener.onLocalPlayerChanged(isLocalPlayer());
        }

        //绑定监听器
        if (this.player != null) {
            this.player.setListeners(listeners);
            //设置播放器后启动通知服务
            startNotificationService();
        }
        //如果设置的不是AudioPlayer，那么抛弃音频焦点
        if (!(player instanceof AudioPlayer)) {
            abandonAudioFocus();
        }

        return this;
    }

    /**
     * 设置播放列表
     *
     * @param playlist 播放列表
     * @return 当前实例
     */
    public AudioPlayerManager setPlaylist(List<ArticleItemBean> playlist) {
        // A local player is paused, stopped and kept for loadPlaylist to reuse; any other player
        // is released here and then replaced. This release bypasses releasePlayer, so the saved
        // index, position and audio focus are left as they were.
        if (this.player != null) {
            if (this.player instanceof AudioPlayer) {
                //如果当前播放器是本地播放器，那么替换播放列表
                //暂停播放器
                player.pause();
                //停止播放器
                player.stop();
            } else {
                //其他播放器则释放播放器
                player.release();
            }
        }
        //检查播放列表
        checkNonTopsAudio(playlist);
        //设置新的播放列表
        this.playlist = playlist;
        //加载播放列表
        loadPlaylist(playlist);
        //显示悬浮窗
        AudioFloatManager.showOnCurrentActivity();

        //设置播放列表后启动通知服务
        startNotificationService();

        return this;
    }

    /**
     * 检查播放列表，如果存在isNonTopsAudio为false的条目则设置{@link #containsNonTopsAudio}为true
     *
     * @param playlist 待检测的播放列表
     */
    private void checkNonTopsAudio(List<ArticleItemBean> playlist) {
        //如果播放列表为空，不做处理
        if (playlist == null) {
            // A null list leaves the flag unchanged.
            return;
        }
        //如果已经确定，也不做处理
        if (containsNonTopsAudio) {
            // The flag only rises here and in insertItem; only setPlayer and releasePlayer lower
            // it. So once any list held such an item, later setPlaylist calls keep reporting true
            // until one of those two runs.
            return;
        }
        for (ArticleItemBean audio : playlist) {
            if (!audio.isNonTopsAudio) {
                containsNonTopsAudio = true;
                //找到后直接结束循环
                break;
            }
        }
    }

    /**
     * 插入一条新闻到播放列表的指定位置
     *
     * @param index 插入位置
     * @param item  条目
     */
    public void insertItem(int index, ArticleItemBean item) {
        // A null item never raises the flag but is still inserted.
        if (item != null && !item.isNonTopsAudio) {
            containsNonTopsAudio = true;
        }
        if (playlist != null) {
            // The list is changed in place, so the caller's list object (such as the one given to
            // setPlaylist) must be mutable and changes too. index must lie in 0..size, or List.add
            // throws IndexOutOfBoundsException.
            this.playlist.add(index, item);
        } else {
            this.playlist = new ArrayList<>();
            // With no list, the item becomes the only element whatever index was given, while the
            // player still receives the original index.
            this.playlist.add(item);
        }
        //加入到播放器内部
        if (player != null) {
            player.insertItem(index, item);
        }
    }

    /**
     * 追加条目到播放列表
     */
    public void appendItems(List<ArticleItemBean> items) {
        //校验播放列表
        checkNonTopsAudio(items);
        if (playlist != null) {
            // A null items argument makes addAll throw NullPointerException. When there is no
            // list, the caller's list object itself becomes the playlist.
            this.playlist.addAll(items);
        } else {
            this.playlist = items;
        }
        //加入到播放器内部
        if (player != null) {
            this.player.appendItems(items);
        }
    }

    /**
     * 返回{@link #containsNonTopsAudio}
     *
     * @return 播放列表中存在isNonTopsAudio为false的条目时返回true
     */
    public boolean hasNonTopsAudio() {
        return containsNonTopsAudio;
    }

    /**
     * 获取播放列表
     *
     * @return 播放列表
     */
    public List<ArticleItemBean> getPendingPlaylist() {
        return playlist;
    }

    /**
     * 获取播放列表中对应的条目
     *
     * @param index 下标
     * @return 如果对应的条目不存在，则返回null
     */
    public ArticleItemBean getItem(int index) {
        ArticleItemBean item = null;
        //如果当前播放器为音频播放器，且播放列表有效，同时下标有效，则就尝试返回播放列表中对应下标的音频
        if (player instanceof AudioPlayer && playlist != null && index >= 0 && index < playlist.size()) {
            item = playlist.get(index);
        }
        return item;
    }

    /**
     * 如果是本地播放器则返回播放列表，否则返回null
     *
     * @return 播放列表
     */
    public List<ArticleItemBean> getPlaylistIfLocal() {
        return player instanceof AudioPlayer ? playlist : null;
    }

    /**
     * 返回当前播放器的播放进度，如果无播放器返回0
     *
     * @return 播放进度
     */
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * 返回当前播放器的音频时长，如果无播放器返回-1
     *
     * @return 播放时长
     */
    public long getDuration() {
        return player != null ? player.getDuration() : -1;
    }

    /**
     * 尝试返回当前的播放器对象，如果未创建返回null
     *
     * @return 播放器
     */
    PlaybackController getPlayerInternal() {
        // Same value as getPlayerOrNull but package-private; the notification service uses it to
        // decide whether it can act at all.
        return player;
    }

    /**
     * 获取播放控制器
     *
     * @return 返回正在使用的播放器
     * or null（当没有使用过播放器时）
     */
    public PlaybackController getPlayerOrNull() {
        return player;
    }

    /**
     * 获取播放器的当前下标
     *
     * @return 获取播放的下标
     * or -1（当没有播放器时）
     */
    public int getCurrentIndex() {
        return this.player != null ? player.getCurrentIndex() : -1;
    }

    /**
     * 是否有下一首
     *
     * @return 是否有下一首
     */
    public boolean hasNext() {
        return this.player != null && this.player.hasNext();
    }

    /**
     * 是否有上一首
     *
     * @return 是否有上一首
     */
    public boolean hasPrevious() {
        return this.player != null && this.player.hasPrevious();
    }

    /**
     * 暂停播放，没有播放器时尝试恢复播放器
     */
    void pausePlayback() {
        if (player != null) {
            player.pause();
        } else {
            // With no player, a pause request still tries to rebuild the player from the saved
            // list and start it.
            ensurePlaybackStarted();
        }
    }

    /**
     * 开始播放，如果没有播放器会去构造播放器
     */
    public void startPlayback() {
        if (player != null) {
            player.play();
        } else {
            ensurePlaybackStarted();
        }
        //如果是AudioPlayer需要进行焦点请求
        if (player instanceof AudioPlayer) {
            // Checked after ensurePlaybackStarted, so a player that was just rebuilt is covered as
            // well.
            requestAudioFocus();
        }
    }

    /**
     * 切换播放/暂停
     */
    public void togglePlayPause() {
        if (player != null) {
            player.togglePlayback();
            //如果切换后正在播放，那么进行焦点请求
            if (player instanceof AudioPlayer) {
                // Focus is requested only when the toggle leaves the player playing; pausing keeps
                // focus.
                if (player.isPlaying()) {
                    requestAudioFocus();
                }
            }
        } else {
            ensurePlaybackStarted();
        }
    }

    /**
     * 当前播放器是否正在播放
     *
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * 当前播放器是否本地音频播放器
     *
     * @return 是否本地音频播放器
     */
    public boolean isLocalPlayer() {
        return this.player instanceof AudioPlayer;
    }

    /**
     * 播放下一首，没有播放器也会去构造播放器
     */
    public void playNext() {
        if (player != null) {
            player.next();
        } else {
            // Without a player, the saved index moves by one and the position restarts at 0.
            // ensurePlaybackStarted clamps the index to the list: in a 5-item list, saved index 4
            // becomes 5 and is clamped back to 4.
            index = index + 1;
            position = 0;
            ensurePlaybackStarted();
        }
    }

    /**
     * 播放上一首，没有播放器也会去构造播放器
     */
    public void playPrevious() {
        if (player != null) {
            player.previous();
        } else {
            // Moving back from index 0 gives -1, which ensurePlaybackStarted clamps to 0.
            index = index - 1;
            position = 0;
            ensurePlaybackStarted();
        }
    }

    /**
     * 播放指定索引，没有播放器也会去构造播放器
     *
     * @param index 索引
     */
    public void playAt(int index) {
        if (player != null) {
            player.seekToIndex(index);
        } else {
            position = 0;
            this.index = index;
            ensurePlaybackStarted();
        }
    }

    /**
     * 跳转到指定进度，没有播放器也会去构造播放器
     *
     * @param position 跳转进度
     */
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        } else {
            this.position = position;
            ensurePlaybackStarted();
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        if (player != null) {
            PlaybackController playerToRelease = player;
            player = null;
            // player is cleared first so getPlayerInternal already returns null while the old
            // controller is released. Index and position are read before release so the resume
            // point survives.
            containsNonTopsAudio = false;
            this.position = playerToRelease.getCurrentPosition();
            this.index = playerToRelease.getCurrentIndex();
            playerToRelease.release();
        }
        //抛弃音频焦点，同时停止通知服务
        abandonAudioFocus();
        // Runs even when there was no player, so the notification service is always asked to stop.
        stopNotificationService();
    }

    /**
     * 播放并刷新音频Float悬浮窗
     */
    public void playAndNotify() {
        startPlayback();
        AudioFloatManager.getInstance().expand();
    }

    /**
     * 暂停并刷新音频Float悬浮窗
     */
    public void pauseAndNotify() {
        pausePlayback();
        AudioFloatManager.getInstance().expand();
    }

    /**
     * 抛弃音频焦点
     */
    private void abandonAudioFocus() {
        try {
            if (audioManager != null && focusListener != null) {
                // Any exception from the audio service is swallowed.
                audioManager.abandonAudioFocus(focusListener);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 请求音频焦点，首次调用时初始化音频管理和焦点监听
     */
    private void requestAudioFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            focusListener = new AudioManager.OnAudioFocusChangeListener() {

                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        // Only these two loss cases pause. Other focus changes, including ducking
                        // and regaining focus, do nothing, so playback does not restart by itself.
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS:
                            //暂时失去焦点或长时间失去焦点的情况，都采用暂停播放处理
                            try {
                                AppUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pausePlayback();
                                    }
                                });
                            } catch (Exception e) {
                            }
                            break;
                    }
                }
            };
        }
        //请求焦点
        try {
            // Asks for lasting focus on the music stream; the result is ignored, so playback goes
            // on even if focus is refused.
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
        }
    }

    /**
     * 确保播放启动
     */
    private void ensurePlaybackStarted() {
        //如果播放器为空，创建播放器，读取之前的播放记录
        if (player == null) {
            //如果当前播放列表为空，取消自启播放
            if (playlist == null || playlist.isEmpty()) {
                // With nothing remembered there is nothing to resume, and the call does nothing.
                return;
            }
            //设置播放列表
            setPlaylist(playlist);
            // setPlaylist has just installed a local player, so the playAt and seekTo calls below
            // take their player branches instead of coming back here. Example: a saved index of -1
            // becomes 0, and an index of 7 in a 5-item list becomes 4.
            if (index < 0) {
                index = 0;
            }
            if (index >= playlist.size()) {
                index = playlist.size() - 1;
            }
            playAt(index);
            // The saved position is applied after the index seek, so it lands in the restored
            // item.
            seekTo(position);
            //调用播放
            playAndNotify();
        }
    }

    /**
     * 启动通知服务
     */
    private void startNotificationService() {
        // Called on each setPlaylist and on each non-null setPlayer. Repeated startService calls
        // deliver onStartCommand to the running service instead of creating a second one.
        appContext.startService(new Intent(appContext, MediaNotificationService.class));
    }

    /**
     * 停止通知服务
     */
    private void stopNotificationService() {
        appContext.stopService(new Intent(appContext, MediaNotificationService.class));
    }
}
