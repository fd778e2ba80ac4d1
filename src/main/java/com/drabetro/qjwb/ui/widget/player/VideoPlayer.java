/*
 * A wrapper around ExoPlayer that plays one or more URLs progressively, one after another and
 * optionally looped, and relays playback state to a VideoPlayerListener. Instances come from
 * VideoPlayerBuilder, and nothing plays until prepare(). prepare() releases any earlier player,
 * builds a data source factory whose user agent carries the app label, assembles the media source,
 * creates the player, attaches it to the view and starts according to autoPlay. While no player
 * exists, before prepare or after release, the control methods do nothing and the getters return 0
 * or false.
 */
package com.drabetro.qjwb.ui.widget.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;

public class VideoPlayer implements Player.Listener {

    private Context context;
    /**
     * Assigned in prepare before buildMediaSource, which reads it; calling buildMediaSource first
     * would pass null to the source factory.
     */
    private DataSource.Factory mediaSourceFactory;
    private ArrayList<String> urls;
    private PlayerView playerView;
    private VideoPlayerListener listener;
    private boolean autoPlay = true;
    private boolean looping = false;
    /**
     * Read only when looping is true; a value of 0 or less means endless looping.
     */
    private int loopCount;
    private ExoPlayer player;

    public VideoPlayer(Context context, ArrayList<String> urls, boolean looping, int loopCount, boolean autoPlay, PlayerView playerView, VideoPlayerListener listener) {
        this.context = context;
        // The builder's own list is kept, so URLs added to the builder later are picked up by the
        // next prepare.
        this.urls = urls;
        this.looping = looping;
        this.loopCount = loopCount;
        this.autoPlay = autoPlay;
        this.playerView = playerView;
        this.listener = listener;
    }

    static VideoPlayer fromBuilder(VideoPlayerBuilder builder) {
        VideoPlayer videoPlayer = new VideoPlayer(builder.context
                , builder.urls
                , builder.looping
                , builder.loopCount
                , builder.autoPlay
                , builder.playerView
                , builder.listener);
        return videoPlayer;
    }

    /**
     * Returns the app's label for the user agent, or "VideoPlayer" if any exception occurs while
     * loading it.
     */
    private String getAppName(Context context) {
        String appName;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo=packageManager.getPackageInfo(context.getPackageName(),0);
            appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            appName = VideoPlayer.class.getSimpleName();
        }
        return appName;
    }

    private MediaSource buildMediaSource() {
        MediaSource[] mediaSources = new MediaSource[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            Uri uri = Uri.parse(urls.get(i));
            // Every URL gets a progressive (non-adaptive) source; the builder guarantees the list
            // holds at least one.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            mediaSources[i] = mediaSource;
        }
        MediaSource mediaSource;
        // Example: two URLs are wrapped in one ConcatenatingMediaSource that plays them in order,
        // while a single URL is used directly.
        if (mediaSources.length == 1) {
            mediaSource = mediaSources[0];
        } else {
            mediaSource = new ConcatenatingMediaSource(mediaSources);
        }

        // loopCount only takes effect when looping is set. Without a positive count it loops
        // without end.
        if (looping) {
            mediaSource = loopCount > 0 ? new LoopingMediaSource(mediaSource, loopCount) : new LoopingMediaSource(mediaSource);
        }

        return mediaSource;
    }

    public static VideoPlayerBuilder builder(Context context) {
        if (context == null) {
            throw new IllegalStateException("Context is null.");
        }
        return new VideoPlayerBuilder(context);
    }

    public long getCurrentPosition() {
        long ms = 0L;
        if (player != null) {
            ms = player.getCurrentPosition();
        }
        return ms;
    }

    /**
     * ExoPlayer reports an unknown duration as C.TIME_UNSET, which is mapped to 0 so callers see
     * the same value as when no player exists.
     */
    public long getDuration() {
        long ms = 0L;
        if (player != null) {
            ms = player.getDuration();
            // unknown duration
            if (ms == -9223372036854775807L) {
                ms = 0L;
            }
        }
        return ms;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        String errorString = "error.type = " + error.errorCode;
        // Only the fact of an error reaches the listener; the error code is not passed on.
        if (listener != null) {
            listener.onError();
        }
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        int playbackState = player.getPlaybackState();
        // True only while playWhenReady is set and the state is BUFFERING or READY, so a buffering
        // stall still counts as playing.
        return (playbackState != Player.STATE_ENDED
                && !(playbackState == Player.STATE_IDLE)
                && player.getPlayWhenReady());
    }

    public void seekToNext() {
        if (player == null) {
            return;
        }

        ExoPlayer player = this.player;
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return;
        }
        // Returns C.INDEX_UNSET (-1) when there is no following item in the current timeline, in
        // which case nothing happens.
        int nextMediaItemIndex = player.getNextMediaItemIndex();
        if (nextMediaItemIndex != -1) {
            // Seeking with C.TIME_UNSET starts the item at its default position.
            player.seekTo(nextMediaItemIndex, -9223372036854775807L);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void prepare() {
        // Releasing first lets prepare be called repeatedly without leaving an earlier player
        // alive.
        release();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);

        mediaSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, getAppName(context)));

        MediaSource mediaSource = buildMediaSource();
        player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
        if (playerView != null) {
            playerView.setPlayer(player);
        }
        // The listener is registered before setMediaSource and prepare, so the first state changes
        // are reported.
        player.addListener(this);
        player.setMediaSource(mediaSource);
        player.prepare();
        // With autoPlay false the player prepares but stays paused until play().
        player.setPlayWhenReady(autoPlay);
    }

    public void seekToPrevious() {
        if (player != null) {
            ExoPlayer player = this.player;
            Timeline timeline = player.getCurrentTimeline();
            if (timeline.isEmpty()) {
                return;
            }
            // Mirrors seekToNext: -1 at the first item means there is nowhere to go back to.
            int previousMediaItemIndex = player.getPreviousMediaItemIndex();
            if (previousMediaItemIndex != -1) {
                player.seekTo(previousMediaItemIndex, -9223372036854775807L);
            }
        }
    }

    public void release() {
        if (player != null) {
            // Unregistering before stop keeps the state changes caused by stop from reaching the
            // listener; the field is nulled so the other methods see no player.
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
    }

    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void stop() {
        if (player != null) {
            // The player stays allocated after stop; to resume playback, call prepare(), which
            // rebuilds it.
            player.stop();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (listener != null) {
            // Each playback state maps to one callback; onReady passes this wrapper so the
            // listener can query position or duration.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    listener.onIdle();
                    break;
                case Player.STATE_BUFFERING:
                    listener.onBuffering();
                    break;
                case Player.STATE_READY:
                    listener.onReady(VideoPlayer.this);
                    break;
                case Player.STATE_ENDED:
                    listener.onEnded();
                    break;
            }
        }
    }
}
