package com.drabetro.qjwb.ui.widget.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.a1;
import com.google.android.exoplayer2.c0;
import com.google.android.exoplayer2.p0;
import com.google.android.exoplayer2.source.b0;
import com.google.android.exoplayer2.source.h0;
import com.google.android.exoplayer2.source.u;
import com.google.android.exoplayer2.source.y;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.e_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.n;
import com.google.android.exoplayer2.upstream.r;
import com.google.android.exoplayer2.upstream.t;
import com.google.android.exoplayer2.z0;

import java.util.ArrayList;

/**
 * Holds the player made in prepare(). Before prepare() and after release() the control methods do
 * nothing, and the getters return 0 or false.
 */
public class VideoPlayer implements p0.d_2 {

    private Context context;
    private n.a mediaSourceFactory;
    private ArrayList<String> urls;
    private PlayerView playerView;
    private VideoPlayerListener listener;
    private boolean autoPlay = true;
    private boolean looping = false;
    private int loopCount;
    private z0 player;

    public VideoPlayer(Context context, ArrayList<String> urls, boolean looping, int loopCount, boolean autoPlay, PlayerView playerView, VideoPlayerListener listener) {
        this.context = context;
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
     * Any failure falls back to this class's simple name. prepare() passes the result, with the
     * context, when building the data source factory.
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

    /**
     * Reads mediaSourceFactory, so prepare() assigns it first. A single URL is used as is, while
     * several are combined in list order. An empty list can only come from the public constructor
     * and reaches the combining branch with an empty array.
     */
    private h0 buildMediaSource() {
        h0[] mediaSources = new h0[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            Uri uri = Uri.parse(urls.get(i));
            h0 mediaSource = new y.d_2(mediaSourceFactory).d(uri);
            mediaSources[i] = mediaSource;
        }
        h0 mediaSource;
        if (mediaSources.length == 1) {
            mediaSource = mediaSources[0];
        } else {
            mediaSource = new u(mediaSources);
        }

        // loopCount only takes effect when looping is set.
        if (looping) {
            mediaSource = new b0(mediaSource, loopCount);
        }

        return mediaSource;
    }

    /**
     * Rejects a null context here, before any builder exists.
     */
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
     * Returns 0 instead of the unknown-duration value, so callers can do arithmetic on it.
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
    public void j(ExoPlaybackException error) {
        String errorString = "error.type = " + error.type;
        if (listener != null) {
            listener.onError();
        }
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        int playbackState = player.getPlaybackState();
        // 4: ended, 1: idle
        return (playbackState != 4
                && !(playbackState == 1)
                && player.p());
    }

    public void seekToNext() {
        if (player == null) {
            return;
        }

        z0 player = this.player;
        a1 timeline = player.q0();
        // An empty timeline has nothing to seek to. -1 means there is no next item.
        if (timeline.r()) {
            return;
        }
        int nextMediaItemIndex = player.i0();
        if (nextMediaItemIndex != -1) {
            player.n(nextMediaItemIndex, -9223372036854775807L);
        }
    }

    public void pause() {
        if (player != null) {
            player.U(false);
        }
    }

    /**
     * Every call makes a new player with a new track selector and source factory.
     */
    public void prepare() {
        r bandwidthMeter = new r();
        e_2.d_2 videoTrackSelectionFactory = new e_2.d_2(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        mediaSourceFactory = new t(context, com.google.android.exoplayer2.util.p0.k0(context, getAppName(context)));

        h0 mediaSource = buildMediaSource();
        player = c0.o(context, trackSelector);
        if (playerView != null) {
            playerView.setPlayer(player);
        }
        // This is registered before the source is handed to the player, so callbacks from that
        // point on reach the listener.
        player.H(this);
        player.g0(mediaSource);
        // autoPlay goes through the same call that play() and pause() use with true and false.
        player.U(autoPlay);
    }

    public void seekToPrevious() {
        if (player != null) {
            z0 player = this.player;
            a1 timeline = player.q0();
            if (timeline.r()) {
                return;
            }
            int previousMediaItemIndex = player.Z();
            if (previousMediaItemIndex != -1) {
                player.n(previousMediaItemIndex, -9223372036854775807L);
            }
        }
    }

    /**
     * After this, player is null, so every other method does nothing until prepare() runs again.
     */
    public void release() {
        if (player != null) {
            player.O(this);
            player.stop();
            player.release();
            player = null;
        }
    }

    public void play() {
        if (player != null) {
            player.U(true);
        }
    }

    /**
     * Keeps the player instance; only release() drops it.
     */
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void z(boolean playWhenReady, int playbackState) {
        if (listener != null) {
            switch (playbackState) {
                case 1: // idle
                    listener.onIdle();
                    break;
                case 2: // buffering
                    listener.onBuffering();
                    break;
                case 3: // ready
                    listener.onReady(VideoPlayer.this);
                    break;
                case 4: // ended
                    listener.onEnded();
                    break;
            }
        }
    }
}
