/*
 * A process-wide singleton with one worker thread, so downloads run one at a time in the order
 * they were submitted. download checks the request, then on the worker either reuses a non-empty
 * file already under the computed name or fetches the URL into a .tmp file and renames it. Only on
 * success is the callback posted through ThreadUtils.post with the absolute path. Failures are
 * only logged, and the callback is not called. Names come from fileName, the MD5 of the full URL
 * plus its extension.
 */
package com.welveria.download;

import android.text.TextUtils;
import android.util.Log;

import com.welveria.download.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.network.request.util.ThreadUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files one after another on a background thread. A file is saved in the request's
 * folder under a name made from its URL, so the same URL is downloaded once; the callback hears the
 * local path on the main thread.
 */
public class BgDownloader {
    private static final String TAG = "BgDownloader";
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile BgDownloader instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * A single thread, so two requests for the same URL never write the same file at once; the
     * second finds the first's file.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BgDownloader() {
    }

    public static BgDownloader getInstance() {
        if (instance == null) {
            synchronized (BgDownloader.class) {
                if (instance == null) {
                    instance = new BgDownloader();
                }
            }
        }
        return instance;
    }

    public void download(final DownloadRequest request) {
        // A null request or an empty URL or folder is silently dropped, and no callback follows.
        if (request == null || TextUtils.isEmpty(request.getUrl()) || TextUtils.isEmpty(request.getSavePath())) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final File file = new File(request.getSavePath(), fileName(request.getUrl()));
                // A non-empty file already there counts as done, with no network call; an empty
                // one is downloaded again. If save fails, the callback is skipped.
                if (!(file.isFile() && file.length() > 0) && !save(request.getUrl(), file)) {
                    return;
                }
                if (request.getCallback() != null) {
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            request.getCallback().onSuccess(file.getAbsolutePath());
                        }
                    });
                }
            }
        });
    }

    /**
     * Writes into a temporary file first, so a broken download never stands under the final name.
     */
    private boolean save(String url, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // Any folder that still cannot be created shows up as the FileOutputStream exception
            // below, which is caught and logged.
            dir.mkdirs();
        }
        // The temporary file sits in the same folder as the final one, so renameTo only renames
        // within one directory.
        File temp = new File(file.getPath() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status is logged and returns false; the try-with-resources still closes
            // the response.
            if (!response.isSuccessful() || response.body() == null) {
                Log.w(TAG, "download failed: HTTP " + response.code() + " " + url);
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            // False if the rename fails, so download then skips the callback.
            return temp.renameTo(file);
        } catch (Exception e) {
            Log.w(TAG, "download failed: " + url, e);
            // Removes a partly written temporary file after any exception.
            temp.delete();
            return false;
        }
    }

    /**
     * The MD5 of the URL, keeping the extension of its last path segment, e.g. ".mp4".
     */
    static String fileName(String url) {
        String path = url;
        // The query is cut only to find the extension; the hash below still uses the full URL, so
        // the same path with another query is a different file.
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        // "a/video.mp4?t=1" gives ".mp4"; a segment with no dot, or only a leading one like
        // ".cfg", gives "" because dot must be above 0.
        String extension = dot > 0 ? last.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            // %032x pads with leading zeros, so the name is always 32 hex digits before the
            // extension.
            return String.format("%032x", new BigInteger(1, digest)) + extension;
        } catch (Exception e) {
            // A fallback name from the URL's hashCode in hex, keeping the extension.
            return Integer.toHexString(url.hashCode()) + extension;
        }
    }
}
