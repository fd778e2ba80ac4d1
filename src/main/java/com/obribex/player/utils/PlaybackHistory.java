package com.obribex.player.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Remembers, for this process, where each video URL was left and which URLs the user agreed to
 * play over mobile data.
 */
public class PlaybackHistory {

    private static final PlaybackHistory INSTANCE = new PlaybackHistory();

    private final Map<String, Long> positions = new HashMap<>();
    private final Set<String> mobileAllowed = new HashSet<>();

    public static PlaybackHistory getInstance() {
        return INSTANCE;
    }

    /**
     * @return the saved position in ms, 0 when none is saved or the video was completed
     */
    public synchronized int getPosition(String url) {
        Long position = url != null ? positions.get(url) : null;
        return position != null ? (int) (long) position : 0;
    }

    public synchronized void savePosition(String url, long position) {
        if (!TextUtils.isEmpty(url)) {
            positions.put(url, position);
        }
    }

    public synchronized void clearPosition(String url) {
        if (url != null) {
            positions.remove(url);
        }
    }

    /**
     * A completed video starts from its beginning next time.
     */
    public void markCompleted(String url) {
        clearPosition(url);
    }

    /**
     * Records that the user confirmed playing this media over mobile data.
     */
    public synchronized void allowMobileTraffic(String key) {
        if (!TextUtils.isEmpty(key)) {
            mobileAllowed.add(key);
        }
    }

    /**
     * @return true once the user confirmed mobile data for this media: only a short alert is
     * shown then, not the blocking hint
     */
    public synchronized boolean needsMobileTrafficAlert(String key) {
        return key != null && mobileAllowed.contains(key);
    }
}
