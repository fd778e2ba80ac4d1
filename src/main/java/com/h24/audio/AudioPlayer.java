/*
 * Plays a queue of article audio URLs through one ExoPlayer and passes its events on to a list of
 * Listener callbacks. setItems must be called first, because it creates the player, an analytics
 * listener, a ConcatenatingMediaSource and the data source factory. Until then the query and
 * control methods do nothing or return a default. The analytics listener turns player events into
 * loading, playing, index, playlist and progress notifications. progressUpdater reposts itself on
 * the main-thread handler while playWhenReady is set, and pendingPrepare links error handling and
 * stop() to play(). After release() the next setItems builds a fresh player.
 */
package com.h24.audio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.h24.common.bean.ArticleItemBean;

import java.util.List;

public class AudioPlayer implements PlaybackController {
    private Context context;
    private ExoPlayer player;
    private ConcatenatingMediaSource mediaSource;
    private List<Listener> listeners;
    /**
     * Bound to the main looper, so progress callbacks always run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once in setItems and reused by appendItems and insertItem for every new item source.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * Set after a playback error that stopped playback or after stop(), so the next play() calls
     * prepare() first.
     */
    private boolean pendingPrepare;
    /**
     * Called directly on STATE_READY, then keeps rescheduling itself until playWhenReady turns
     * false.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            // A negative duration, as while the length is still unknown, fails this check, so no
            // progress is reported.
            if (0 <= position && position <= duration) {
                notifyProgress(position, duration);
            }
            if (player.getPlayWhenReady()) {
                // 对齐到下一个整秒刷新进度，但不超过音频时长
                long interval = 1000;
                // For example, at position 2300 the delay is 700, so the next tick lands at 3000.
                long delay = interval - position % interval;
                // For example, with duration 2800 and position 2300, the delay of 700 would
                // overshoot, so it becomes 500.
                if (duration > 0 && position + delay > duration) {
                    delay = duration - position;
                }
                // Drops any pending tick first, so a direct run() from STATE_READY does not start
                // a second chain.
                handler.removeCallbacks(this);
                handler.postDelayed(progressUpdater, delay);
            }
        }
    };

    /**
     * The label goes into the HTTP user agent; any lookup failure falls back to the class's simple
     * name.
     */
    private String getAppName() {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            return AudioPlayer.class.getSimpleName();
        }
    }

    public AudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * Each notify helper skips silently when no listener list was set and calls listeners in list
     * order.
     */
    private void notifyLoadingChanged(boolean isLoading) {
        if (listeners != null) {
            for (Listener l : listeners) {
                l.onLoadingChanged(isLoading);
            }
        }
    }

    private void notifyPlayingChanged(boolean playing) {
        if (listeners != null) {
            for (Listener l : listeners) {
                l.onPlayingChanged(playing);
            }
        }
    }

    private void notifyReleased() {
        if (listeners != null) {
            for (Listener l : listeners) {
                l.onReleased();
            }
        }
    }

    private void notifyProgress(long position, long duration) {
        if (listeners != null) {
            for (Listener l : listeners) {
                l.onProgress(position, duration);
            }
        }
    }

    private void notifyPlaylistChanged() {
        if (listeners != null) {
            for (Listener l : listeners) {
                l.onPlaylistChanged();
            }
        }
    }

    private void notifyIndexChanged(int index) {
        if (listeners != null) {
            for (Listener l : listeners) {
                l.onIndexChanged(index);
            }
        }
    }

    /**
     * For example, position 30000 with duration 120000 gives 0.25; a duration that is not positive
     * gives 0.
     */
    @Override
    public float getProgress() {
        if (player != null) {
            long duration = player.getDuration();
            if (duration > 0) {
                return (float) player.getCurrentPosition() / duration;
            }
        }
        return 0;
    }

    @Override
    public void appendItems(List<ArticleItemBean> items) {
        if (player == null) {
            return;
        }
        if (items != null && mediaSource != null) {
            for (ArticleItemBean item : items) {
                ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(item.getAudioUrl())));
                mediaSource.addMediaSource(source);
            }
            if (!items.isEmpty()) {
                notifyPlaylistChanged();
            }
        }

    }

    @Override
    public void setItems(List<ArticleItemBean> items) {
        // Runs on the first call and after release(); later calls reuse the player and refill the
        // existing source.
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            player.addAnalyticsListener(new AnalyticsListener() {
                // Reset on every timeline change, so the next discontinuity reports its index even
                // if it matches the old one.
                private int lastIndex = -1;
                private boolean playing;
                private boolean loading;

                @Override
                public void onTimelineChanged(EventTime eventTime, int reason) {
                    lastIndex = -1;
                    // Timeline changes with any other reason are not passed on to listeners.
                    if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE || reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
                        notifyPlaylistChanged();
                    }
                }

                @Override
                public void onPlayerError(EventTime eventTime, PlaybackException error) {
                    ToastUtils.showShortToast(context, "音频加载失败，请稍后再试");
                    // While playing, an error skips to the next item and resumes. Otherwise
                    // playback stops and waits for play() to prepare again.
                    if (isPlaying() && hasNext()) {
                        next();
                        // prepare() follows next() so the player loads the new item after the
                        // failure.
                        player.prepare();
                    } else {
                        notifyLoadingChanged(false);
                        player.setPlayWhenReady(false);
                        pendingPrepare = true;
                    }
                }

                @Override
                public void onPositionDiscontinuity(EventTime eventTime, int windowChangeReason) {
                    // Only reason values 0 and 1 can report an index; the value comes from the
                    // event's window index and is reported only when it changes.
                    if (windowChangeReason == 0
                            || windowChangeReason == 1) {
                        int index = eventTime.windowIndex;
                        if (lastIndex != index) {
                            notifyIndexChanged(lastIndex = index);
                        }
                    }
                }

                @Override
                public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
                    // STATE_IDLE is not handled here; the loading flag only flips on READY and
                    // BUFFERING, so each change is reported once.
                    switch (playbackState) {
                        case Player.STATE_READY: {
                            if (loading) {
                                loading = false;
                                notifyLoadingChanged(false);
                            }
                            progressUpdater.run();
                            break;
                        }
                        case Player.STATE_ENDED: {
                            // At the end of the queue this rewinds the current item to its start
                            // and pauses, so the playing flag below reports false.
                            player.seekTo(0);
                            player.setPlayWhenReady(false);
                            break;
                        }
                        case Player.STATE_BUFFERING: {
                            if (!loading) {
                                loading = true;
                                notifyLoadingChanged(true);
                            }
                            break;
                        }
                    }
                    // Tracks playWhenReady rather than actual output, so buffering with
                    // playWhenReady set still counts as playing.
                    if (playing != playWhenReady) {
                        notifyPlayingChanged(playing = playWhenReady);
                    }
                }
            });
            mediaSource = new ConcatenatingMediaSource();
            dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, getAppName()));
        } else {
            // Clearing the same source keeps the player's reference valid before it is prepared
            // again below.
            mediaSource.clear();
        }
        for (ArticleItemBean item : items) {
            ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(item.getAudioUrl())));
            mediaSource.addMediaSource(source);
        }
        // Preparing does not start playback; play() must be called separately.
        player.prepare(mediaSource);
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            // Reflects requested playback, so it stays true while buffering.
            return player.getPlayWhenReady();
        }
        return false;
    }

    @Override
    public int getCurrentIndex() {
        if (player != null) {
            // -1 comes only from a missing player, not from an empty queue.
            return player.getCurrentWindowIndex();
        }
        return -1;
    }

    @Override
    public void insertItem(int position, ArticleItemBean item) {
        if (player == null) {
            return;
        }
        if (item != null && mediaSource != null) {
            ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(item.getAudioUrl())));
            // For example, with 3 items position 3 appends at the end and position 4 inserts
            // nothing. Listeners are notified in both cases.
            if (position <= mediaSource.getSize()) {
                mediaSource.addMediaSource(position, source);
                // The player is prepared again with the same concatenated source after each
                // insertion.
                player.prepare(mediaSource);
            }
            notifyPlaylistChanged();
        }
    }

    @Override
    public boolean isBuffering() {
        return player != null && player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        // -1 means no player, unlike the player's own value for an unknown duration.
        return -1;
    }

    @Override
    public void setListeners(List<Listener> listeners) {
        // Stores the list reference itself, so later edits to that list change who gets notified.
        this.listeners = listeners;
    }

    @Override
    public boolean hasNext() {
        if (player != null) {
            return player.hasNext();
        }
        return false;
    }

    @Override
    public boolean hasPrevious() {
        if (player != null) {
            return player.hasPrevious();
        }
        return false;
    }

    @Override
    public void seekToIndex(int index) {
        if (player != null) {
            // Always starts the chosen item from position 0.
            player.seekTo(index, 0);
        }
    }

    @Override
    public void togglePlayback() {
        if (player != null) {
            if (player.getPlayWhenReady()) {
                pause();
            } else {
                play();
            }
        }
    }


    @Override
    public void next() {
        if (player != null) {
            player.next();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void play() {
        if (player != null) {
            // Only re-prepares when paused after a stopping error or stop(), not on every play() call.
            if (!player.getPlayWhenReady() && pendingPrepare) {
                pendingPrepare = false;
                player.prepare();
            }
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void previous() {
        if (player != null) {
            player.previous();
        }
    }

    @Override
    public void release() {
        // notifyReleased fires after player is nulled, so listeners that query this object see the
        // released state. The listener list is kept for a later setItems.
        if (player != null) {
            player.release();
            player = null;
            notifyReleased();
        }
        if (mediaSource != null) {
            // The cleared source is replaced when the next setItems creates a new player.
            mediaSource.clear();
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            // stop() leaves the player needing prepare() again, which pendingPrepare makes play()
            // do.
            player.stop();
            player.setPlayWhenReady(false);
            pendingPrepare = true;
            // Notified directly so listeners hear about the stop right away.
            notifyPlayingChanged(false);
        }
    }
}
