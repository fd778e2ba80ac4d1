/*
 * Shares RecyclerView view pools by name, so lists that ask with the same name recycle item views
 * between them. Pools are held through soft references; once the collector clears one, the next
 * request creates a fresh pool and replaces the map entry.
 */
package com.drabetro.qjwb.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ViewPoolCache {

    private static Map<String, SoftReference<RecyclerView.RecycledViewPool>> viewPoolCache;

    static {
        viewPoolCache = new HashMap<>();
    }

    @NonNull
    public static RecyclerView.RecycledViewPool getViewPool(String originName) {
        SoftReference<RecyclerView.RecycledViewPool> remove = viewPoolCache.get(originName);
        // A missing entry and a cleared reference both fall through to creating a new pool, so the
        // method never returns null.
        if (remove != null) {
            RecyclerView.RecycledViewPool viewPool = remove.get();
            if (viewPool != null) {
                return viewPool;
            }
        }
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPoolCache.put(originName, new SoftReference<>(viewPool));
        return viewPool;
    }

}
