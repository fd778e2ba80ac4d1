/*
 * Holds the application context and a user-agent string for the player, and turns a URI into an
 * ExoPlayer MediaSource. init should run before createMediaSource so the HTTP factory gets the
 * agent; until then context and userAgent are null. getExecutor shares one single-thread executor
 * across the process through a static soft reference.
 */
package com.obribex.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.SoftReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayerEnvironment {

    private Context context;
    private String userAgent;
    private Handler handler;
    private static SoftReference<ExecutorService> executorRef;


    /**
     * Reads the app's label from its own package info; with no context or a failed lookup it falls
     * back to "Player".
     */
    private String getAppName() {
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                return packageInfo.applicationInfo.loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return "Player";
    }

    /**
     * Returns the cached executor while the soft reference still holds it; otherwise a new
     * single-thread executor is made and cached, so callers may get different executors over time.
     */
    public static ExecutorService getExecutor() {
        ExecutorService executorService = null;
        if (executorRef != null) {
            executorService = executorRef.get();
            if (executorService != null) {
                return executorService;
            }
        }

        executorService = Executors.newSingleThreadExecutor();
        executorRef = new SoftReference<>(executorService);
        return executorService;
    }


    public MediaSource createMediaSource(Uri uri) {
        // Every source shares this factory: 8000 ms connect and read timeouts, and redirects
        // between http and https are followed.
        DefaultHttpDataSource.Factory sourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setAllowCrossProtocolRedirects(true);
        // The type comes from the URI path, e.g. a path ending in .m3u8 gives CONTENT_TYPE_HLS and
        // .mpd gives CONTENT_TYPE_DASH; an unrecognized path is CONTENT_TYPE_OTHER and gets a
        // progressive source.
        int type = Util.inferContentType(uri);
        MediaItem mediaItem = MediaItem.fromUri(uri);

        MediaSource mediaSource;
        switch (type) {
            case C.CONTENT_TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(sourceFactory).createMediaSource(mediaItem);
                break;
            case C.CONTENT_TYPE_SS:
                mediaSource = new SsMediaSource.Factory(sourceFactory).createMediaSource(mediaItem);
                break;
            case C.CONTENT_TYPE_HLS:
                // HLS and progressive return directly; DASH and SS reach the shared return below.
                return new HlsMediaSource.Factory(sourceFactory).createMediaSource(mediaItem);
            case C.CONTENT_TYPE_OTHER:
                // Progressive loads use an error policy built with a minimum retry count of zero.
                return new ProgressiveMediaSource.Factory(sourceFactory)
                        .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(0))
                        .createMediaSource(mediaItem);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        return mediaSource;
    }

    public Context getContext() {
        return context;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * A null context changes nothing. The context is replaced on each call, but the user agent is
     * built only once, from the passed context and the app label.
     */
    public void init(Context context) {
        if (context == null) return;
        this.context = context.getApplicationContext();
        if (userAgent == null) {
            userAgent = Util.getUserAgent(context, getAppName());
        }

    }
}
