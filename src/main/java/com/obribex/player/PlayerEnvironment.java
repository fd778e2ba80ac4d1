package com.obribex.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.h0;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.o0;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.v;
import com.google.android.exoplayer2.util.p0;

import java.lang.ref.SoftReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayerEnvironment {

    private Context context;
    private String userAgent;
    private Handler handler;
    private static SoftReference<ExecutorService> executorRef;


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
        // Used when there is no context or the package lookup fails.
        return "Player";
    }

    public static ExecutorService getExecutor() {
        ExecutorService executorService = null;
        if (executorRef != null) {
            executorService = executorRef.get();
            if (executorService != null) {
                return executorService;
            }
        }

        // The executor is held softly and static, so every caller shares one single-thread
        // executor until the collector clears it; a new one is made after that.
        executorService = Executors.newSingleThreadExecutor();
        executorRef = new SoftReference<>(executorService);
        return executorService;
    }


    public h0 createMediaSource(Uri uri) {
        v sourceFactory = new v(userAgent, 8000, 8000, true);
        int type = p0.m0(uri);

        h0 mediaSource;
        switch (type) {
            case 0:
                mediaSource = new DashMediaSource.Factory(sourceFactory).d(uri);
                break;
            case 1:
                mediaSource = new SsMediaSource.Factory(sourceFactory).d(uri);
                break;
            case 2:
                // Cases 2 and 3 return directly; cases 0 and 1 reach the shared return below.
                return new HlsMediaSource.Factory(sourceFactory).d(uri);
            case 3:
                return new o0.a(sourceFactory).f(0).d(uri);
            default: {
                // Any other type value fails here rather than yielding a null source.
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

    public void init(Context context) {
        if (context == null) return;
        // Keeps only the application context so a passed Activity is not retained.
        this.context = context.getApplicationContext();
        if (userAgent == null) {
            // Set only on the first init that has a context; later calls never change it.
            userAgent = p0.k0(context, getAppName());
        }

    }
}
