/*
 * Debounces repeated clicks. A call site is identified from the stack as the caller's class name
 * plus line number. isRapidClickWithin returns true when that site was last let through less than
 * the interval ago. Per-site times live in RateLimiter objects held by soft references in a
 * 15-entry LRU cache. When no site can be found, one shared static time is used. A passing call
 * records the current time; a rejected call leaves the stored time as it was.
 */
package com.drabetro.qjwb.utils.click;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public class RateLimiter {
    /**
     * 两次点击间隔不能少于500ms
     */
    private static final long MIN_INTERVAL = 500;

    /**
     * Only the 15 most recently used sites are tracked, so an evicted site counts as never
     * clicked.
     */
    private static final int CACHE_SIZE = 15;
    private static final LruCache<String, SoftReference<RateLimiter>> cache =
            new LruCache<>(CACHE_SIZE);
    private long time;

    protected RateLimiter(long time) {
        this.time = time;
    }

    private static long lastCallTime;
    private static ReferenceQueue<RateLimiter> referenceQueue = new ReferenceQueue<>();

    private static RateLimiter findCached(String key) {
        if (key == null) {
            return null;
        }
        SoftReference<RateLimiter> reference = cache.get(key);
        if (reference != null && reference.get() != null) {
            return reference.get();
        }
        return null;
    }

    public static boolean isRapidClick() {
        return isRapidClickWithin(MIN_INTERVAL);
    }

    public static boolean isRapidClickWithin(long interval) {
        // uptimeMillis is monotonic, so wall-clock changes cannot distort the measured gap.
        final long cur = SystemClock.uptimeMillis();
        String key = null;
        final String tracker = RateLimiter.class.getName();
        try {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            boolean found = false;
            for (StackTraceElement element : elements) {
                if (found) {
                    if (!tracker.equals(element.getClassName())) {
                        key = element.getClassName() + element.getLineNumber();
                        break;
                    }
                } else if (tracker.equals(element.getClassName())) {
                    found = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(key)) {
            // All keyless calls share lastCallTime, so they throttle one another.
            if (cur - lastCallTime < interval) {
                return true;
            }
            lastCallTime = cur;
        } else {
            RateLimiter rateLimiter = findCached(key);
            // Example with interval 500: a site let through at 1000 is rejected at 1300, because
            // 300 < 500. It passes at 1500, which becomes its new time.
            if (rateLimiter != null && cur - rateLimiter.getTime() < interval) {
                return true;
            }
            // put stores the fresh time and also marks the key as most recently used.
            cache.put(key, createReference(rateLimiter, cur));
        }
        return false;
    }

    /**
     * Uses the cached limiter if there is one, else tries one from the reference queue, else
     * allocates a new one. Either way the limiter is stamped with cur, and the new soft reference
     * is registered on referenceQueue.
     */
    private static SoftReference<RateLimiter> createReference(RateLimiter rateLimiter, long cur) {
        if (rateLimiter == null) {
            Reference<? extends RateLimiter> reference = referenceQueue.poll();
            if (reference != null) {
                rateLimiter = reference.get();
            }
        }
        if (rateLimiter == null) {
            rateLimiter = new RateLimiter(cur);
        } else {
            rateLimiter.setTime(cur);
        }
        SoftReference<RateLimiter> reference = new SoftReference<>(rateLimiter, referenceQueue);
        return reference;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
