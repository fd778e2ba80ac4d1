/*
 * A process-wide holder of one seconds count, read and written through the single instance.
 */
package com.drabetro.qjwb.utils;

/**
 * 当前用户今天的在线时长（秒），在线红包用它计算剩余等待时间
 */
public final class OnlineTimer {

    private static final OnlineTimer INSTANCE = new OnlineTimer();

    /**
     * volatile, so a value written on one thread is seen by readers on other threads. Here the
     * count is only replaced, not incremented.
     */
    private volatile int count;

    private OnlineTimer() {
    }

    public static OnlineTimer getInstance() {
        return INSTANCE;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int seconds) {
        count = seconds;
    }

    public void reset() {
        count = 0;
    }
}
