package com.h24.common.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * 倒计时：定时在主线程回调 {@link Timer#onTick(long)}，参数为已走过的次数（1, 2, 3 ...）
 */
public class CountdownHelper {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Set<Timer> RUNNING = new HashSet<>();

    /**
     * Starts the timer; a timer already running is restarted from tick 1.
     */
    public static void start(Timer timer) {
        if (timer == null) {
            return;
        }
        cancel(timer);
        timer.count = 0;
        timer.running = true;
        RUNNING.add(timer);
        HANDLER.postDelayed(timer.tick, timer.delay);
    }

    /**
     * Stops further ticks; null is ignored.
     */
    public static void cancel(Timer timer) {
        if (timer == null) {
            return;
        }
        timer.running = false;
        RUNNING.remove(timer);
        HANDLER.removeCallbacks(timer.tick);
    }

    /**
     * Stops every running timer.
     */
    public static void cancel() {
        for (Timer timer : new HashSet<>(RUNNING)) {
            cancel(timer);
        }
    }

    public abstract static class Timer {
        private final long interval;
        private final long delay;
        private long count;
        private boolean running;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!running) {
                    return;
                }
                // The next tick is queued first, so a cancel inside onTick removes it again.
                HANDLER.postDelayed(this, interval);
                onTick(++count);
            }
        };

        /**
         * The first tick comes one interval after start.
         */
        public Timer(long interval) {
            this(interval, interval);
        }

        /**
         * @param interval time between ticks (ms)
         * @param delay    time before the first tick (ms)
         */
        public Timer(long interval, long delay) {
            this.interval = interval;
            this.delay = delay;
        }

        public abstract void onTick(long count);
    }
}
