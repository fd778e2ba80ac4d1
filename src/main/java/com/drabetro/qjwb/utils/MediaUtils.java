/*
 * Reads media facts: remote file size over a URL connection, video duration and a frame through
 * MediaMetadataRetriever, and image or video type guessed from a file name. Each retriever is
 * released in finally through releaseQuietly, so an error on release never hides the result or the
 * original exception.
 */
package com.drabetro.qjwb.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.annotation.WorkerThread;

import com.drabetro.qjwb.utils.biz.AppUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public class MediaUtils {

    /**
     * 远程文件大小
     *
     * @return byte
     */
    @WorkerThread
    public static final int getRemoteFileSize(String url) {
        URL mUrl;
        URLConnection connection = null;
        try {
            mUrl = new URL(url);
            connection = mUrl.openConnection();
            connection.connect();
            // getContentLength returns -1 when the length is unknown, and any exception also maps
            // to -1. An HTTP connection is disconnected either way.
            return connection.getContentLength();
        } catch (Exception e) {
            return -1;
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    /**
     * 获取视频时长
     */
    public static int getVideoDurationFromUri(Uri uri) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(AppUtils.getContext(), uri);
            String stime = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration arrives as a string of milliseconds; a missing value makes parseInt
            // throw NumberFormatException.
            return Integer.parseInt(stime);
        } finally {
            releaseQuietly(retr);
        }
    }

    public static int getVideoDuration(String url) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(url, new HashMap());
            String stime = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int time = Integer.parseInt(stime);
            return time;
        } catch (Throwable e) {
            // sneakyThrow rethrows the original throwable, checked or not, without wrapping; the
            // throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        } finally {
            releaseQuietly(retr);
        }
    }

    /**
     * 获取视频封面
     */
    public static Bitmap getVideoFrame(String url) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(url, new HashMap());
            // Without arguments, getFrameAtTime picks a representative frame and may return null.
            Bitmap bitmap = retr.getFrameAtTime();
            return bitmap;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        } finally {
            releaseQuietly(retr);
        }
    }

    private static void releaseQuietly(MediaMetadataRetriever retr) {
        try {
            retr.release();
        } catch (Exception ignored) {
        }
    }

    /**
     * 是否是图片
     */
    public static boolean isImageUrl(String url) {
        String type = URLConnection.guessContentTypeFromName(url);
        // indexOf equal to 0 is a prefix test, so "image/png" matches. An unknown extension gives
        // null and false.
        return (type != null && type.indexOf("image") == 0);
    }

    /**
     * 是否是视频
     */
    public static boolean isVideoUrl(String url) {
        String type = URLConnection.guessContentTypeFromName(url);
        return (type != null && type.indexOf("video") == 0);
    }

    /**
     * 原样抛出异常（包括受检异常），不做包装
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }

}
