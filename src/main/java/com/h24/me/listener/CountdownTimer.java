/*
 * Counts down whole seconds on the main thread. start posts the first tick after half a second.
 * Each tick reports the remaining count, decrements it and schedules the next tick one second
 * later. Once the count is zero, onStart is called. With the default of 3, the listener sees 3, 2
 * and 1, then onStart about 3.5 seconds after start.
 */
package com.h24.me.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.h24.me.callback.ProgressListener;

/**
 * 倒计时模块
 */

public class CountdownTimer {
    private static final long TICK_INTERVAL_MS = 1000L;
    private static final int MSG_TICK = 1;
    private int remainingSeconds;
    private Handler handler;
    private ProgressListener callback;

    public CountdownTimer(ProgressListener callback) {
        this(3, callback);
    }

    public CountdownTimer(int totalSeconds, ProgressListener callback) {
        this.remainingSeconds = totalSeconds;
        this.callback = callback;
        handler = createHandler();
    }

    private Handler createHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (remainingSeconds > 0) {
                    if (callback != null) {
                        callback.onProgress(remainingSeconds);
                    }
                    remainingSeconds--;
                    sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL_MS);
                } else if (callback != null) {
                    callback.onStart();
                }
            }
        };
    }

    public boolean isRunning() {
        return remainingSeconds > 0;
    }

    public void start() {
        handler.sendEmptyMessageDelayed(MSG_TICK, 500);
    }

    /**
     * The count is zeroed before queued ticks are dropped, so isRunning reports false and no
     * further callback fires.
     */
    public void stop() {
        remainingSeconds = 0;
        handler.removeMessages(MSG_TICK);
    }
}
