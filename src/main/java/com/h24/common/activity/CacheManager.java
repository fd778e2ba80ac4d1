/*
 * Measures and empties the app's internal cache directory, plus the external cache directory when
 * external storage is mounted. Both public methods walk the trees recursively through sizeOf and
 * deleteContents. formatSize turns the byte total into a short string.
 */
package com.h24.common.activity;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清理
 */
public final class CacheManager {

    private CacheManager() {
    }

    /**
     * Total size of both cache directories, e.g. "0K", "512.0K", "12.3M", "1.05G".
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        // The external cache counts only while storage is mounted. getExternalCacheDir may still
        // return null, which sizeOf treats as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += sizeOf(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * Deletes what both cache directories hold; the directories themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles can return null on an I/O error, and then the directory adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before its own delete, since File.delete fails on a
                // non-empty directory. Failed deletes are not reported.
                deleteContents(child);
                child.delete();
            }
        }
    }

    static String formatSize(long bytes) {
        // For example, 1536 bytes is 1.5 KB and gives "1.5K", and 5242880 bytes gives "5.0M".
        // Anything under 1024 bytes gives "0K", and from 1024 MB up the value is shown in G with
        // two decimals.
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }
}
