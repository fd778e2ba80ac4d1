/*
 * Collects VideoPlayer settings through chained setters. build() requires at least one URL and
 * hands over every field, including the URL list itself, without preparing playback. The defaults
 * are autoPlay true, looping false and loopCount 0, which loops endlessly once looping is enabled.
 */
package com.drabetro.qjwb.ui.widget.player;

import android.content.Context;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

public class VideoPlayerBuilder {

    ArrayList<String> urls;
    Context context;
    PlayerView playerView;
    VideoPlayerListener listener;
    int loopCount;
    boolean autoPlay = true;
    boolean looping = false;

    public VideoPlayerBuilder(Context context) {
        urls = new ArrayList<>();
        this.context = context;
    }

    private void checkUrls() {
        // An empty list would leave buildMediaSource with no sources, so build() rejects it with
        // IllegalStateException.
        if (urls.size() == 0) {
            throw new IllegalStateException("Play url is empty..");
        }
    }

    public VideoPlayerBuilder setListener(VideoPlayerListener listener) {
        this.listener = listener;
        return this;
    }

    public VideoPlayerBuilder addUrl(String url) {
        if (urls == null) {
            urls = new ArrayList<>();
        }
        this.urls.add(url);
        return this;
    }

    /**
     * Returns an unprepared player; the caller must call prepare() on it to start.
     */
    public VideoPlayer build() {
        checkUrls();
        return VideoPlayer.fromBuilder(this);
    }

    public VideoPlayerBuilder setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
        return this;
    }

    public VideoPlayerBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public VideoPlayerBuilder setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        return this;
    }

    public VideoPlayerBuilder setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }
}
