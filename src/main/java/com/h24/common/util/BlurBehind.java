/*
 * Blurs a snapshot of one activity's window so a later screen can use it as its window background.
 * The shared instance starts a BlurTask only when no blur is running. The task grabs the decor
 * view's drawing cache on the UI thread, blurs it in the background, keeps the result in a
 * one-entry static cache, and then calls back on the UI thread. applyBackground takes that bitmap,
 * tints it and sets it as the window background. It then empties the cache, so each blur is shown
 * at most once.
 */
package com.h24.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;

/**
 * 背景模糊
 * </br> 使用时, 记得 applyBackground
 */

public class BlurBehind {
    /**
     * Created lazily with no locking, so getInstance is meant for the main thread, where execute
     * and the task callbacks also run.
     */
    private static BlurBehind instance;

    /**
     * BitmapDrawable alpha uses 0–255, so 100 is about 39% opacity.
     */
    private static final int DEFAULT_ALPHA = 100;
    private static final int BLUR_RADIUS = 12;
    /**
     * The default LruCache sizeOf counts entries, so a max size of 1 holds one bitmap; a new put
     * under CACHE_KEY replaces the old one.
     */
    private static final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(1);
    private static final String CACHE_KEY = "KEY_CACHE_BLURRED_BACKGROUND_IMAGE";
    private static BlurTask currentTask;

    private int alpha = DEFAULT_ALPHA;
    private int tintColor = Color.WHITE;
    private State state = State.READY;

    public static BlurBehind getInstance() {
        if (instance == null) {
            instance = new BlurBehind();
        }
        return instance;
    }

    public void execute(final Activity activity, final BlurCallback callback) {
        // A call made while a task is running is dropped, and its callback is never invoked.
        if (state.equals(State.READY)) {
            state = State.EXECUTING;
            currentTask = new BlurTask(activity, callback);
            currentTask.execute();
        }
    }

    private enum State {
        READY, EXECUTING
    }

    private class BlurTask extends AsyncTask<Void, Void, Void> {
        private Activity activity;
        private BlurCallback callback;
        private View decorView;
        private Bitmap snapshot;

        public BlurTask(Activity activity, BlurCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The snapshot is built on the UI thread because views must be read there; the
            // background step only gets the finished bitmap.
            decorView = activity.getWindow().getDecorView();
            decorView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            decorView.setDrawingCacheEnabled(true);
            decorView.buildDrawingCache();
            snapshot = decorView.getDrawingCache();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Bitmap blurredBitmap = BitmapBlur.blur(activity, snapshot, BLUR_RADIUS);
            bitmapCache.put(CACHE_KEY, blurredBitmap);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The drawing cache is released only here, after doInBackground has finished reading
            // snapshot.
            decorView.destroyDrawingCache();
            decorView.setDrawingCacheEnabled(false);
            activity = null;
            callback.onBlurComplete();
            // Resetting to READY last allows a new execute, even one made from inside
            // onBlurComplete, only after cleanup.
            state = State.READY;
        }
    }

    public void applyBackground(Activity activity) {
        // The cache is empty when no blur has finished or the last one was already applied, so the
        // window background stays as it was.
        if (bitmapCache.size() == 0) {       //不需要应用的时候，为空。
            return;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), bitmapCache.get(CACHE_KEY));
        bitmapDrawable.setAlpha(alpha);
        // With DST_ATOP the tint color is the source and the bitmap pixel is the destination.
        bitmapDrawable.setColorFilter(tintColor, PorterDuff.Mode.DST_ATOP);
        activity.getWindow().setBackgroundDrawable(bitmapDrawable);
        bitmapCache.remove(CACHE_KEY);
        currentTask = null;
    }

    public BlurBehind setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public BlurBehind setTint(int tintColor) {
        this.tintColor = tintColor;
        return this;
    }
}
