/*
 * A string-keyed cache whose values are held through SoftReference, so the garbage collector may
 * reclaim them when memory runs low. It works as a singleton via getInstance, or as a separate
 * store through the public constructor.
 */
package com.drabetro.qjwb.utils.cache;

import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class SoftCache {

    private Map<String, SoftReference<Object>> map;
    private static SoftCache instance;

    public SoftCache() {
        map = new HashMap<>();
    }

    public static SoftCache getInstance() {
        if (instance == null) {
            synchronized (SoftCache.class) {
                if (instance == null) {
                    instance = new SoftCache();
                }
            }
        }
        return instance;
    }

    @Nullable
    public Object get(@Nullable String key) {
        SoftReference<Object> softReference = map.get(key);
        // A missing key, a collected value and a stored null all give null.
        return softReference == null ? null : softReference.get();
    }

    public void put(@Nullable String key, @Nullable Object value) {
        map.put(key, new SoftReference<>(value));
    }

    @Nullable
    public Reference<Object> remove(@Nullable String key) {
        // Returns the SoftReference wrapper rather than the value, and its get may already be
        // null.
        return map.remove(key);
    }

    public void clear() {
        map.clear();
    }

}
