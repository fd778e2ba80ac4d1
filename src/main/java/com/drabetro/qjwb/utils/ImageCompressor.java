/*
 * Decodes an image from a file path, content Uri or resettable InputStream on AsyncTask's thread
 * pool, optionally downsampling it by maximum dimensions or a scale factor. When a size limit in
 * KB is set, it binary-searches JPEG quality until the encoded bytes fit. The static compress
 * method creates one CompressTask per source and files each under its Activity's canonical class
 * name in a shared map. An application-wide lifecycle callback, registered once, interrupts all
 * tasks of an Activity class when one of its instances is destroyed. Each finished task hands the
 * listener a CompressResult, or null when decoding or compression fails, and the listener is
 * skipped after cancellation.
 */
package com.drabetro.qjwb.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageCompressor {
    private volatile static ImageCompressor instance;
    public static final String CACHE_DIR_NAME="bitmap_compress";
    /**
     * Tasks grouped by the canonical class name of the Activity that started them, so all
     * instances of one Activity class share a list; createTask adds entries and releaseTask
     * removes a key once its list empties.
     */
    private Map<String, List<CompressTask>> tasksByActivity = new HashMap<>();
    /**
     * Ensures the Application receives the lifecycle callback object at most once for this
     * compressor instance.
     */
    private boolean callbacksRegistered;

    private ImageCompressor() {
    }

    @SuppressLint("StaticFieldLeak")
    private class CompressTask extends AsyncTask<CompressOptions, Void, CompressResult> {
        private final OnCompressListener listener;
        private final String activityName;
        /**
         * Kept so releaseTask can close the caller-supplied stream when the task finishes or is
         * cancelled.
         */
        private InputStream inputStream;
        private BitmapFactory.Options options;
        /**
         * Set only when useRgb565 is on and Base64 or file output is requested: an ARGB_8888
         * decode used as the JPEG encoding source while the returned bitmap stays RGB_565.
         */
        private Bitmap compressedBitmap;
        private String mimeType;

        private CompressTask(CompressOptions options) {
            this.listener = options.listener;
            this.inputStream = options.inputStream;
            // The cast holds because execute rejects any Context that is not an Activity before
            // the task is built.
            this.activityName = ((Activity) options.context).getClass().getCanonicalName();
        }

        @Override
        protected CompressResult doInBackground(CompressOptions... compressOptions) {
            CompressOptions opts = compressOptions[0];
            CompressResult result = new CompressResult();
            Bitmap bitmap = decodeBitmap(opts, result);
            if (bitmap == null) {
                // A null result reaches onPostExecute, and the listener then receives null.
                return null;
            }
            // A limit of zero or less skips the quality search: the decoded bitmap is returned as
            // is, and any Base64 text or cache file is built from a quality-100 JPEG.
            if (opts.maxSizeKb <= 0) {
                if (opts.compressToBase64) {
                    result.bitmap = bitmap;
                    // With useRgb565 the JPEG bytes come from the ARGB_8888 copy, while
                    // result.bitmap keeps the RGB_565 decode.
                    byte[] bytes = toJpegBytes(opts.useRgb565 ? compressedBitmap : bitmap);
                    result.base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    if (opts.saveToFile) {
                        result.filePath = saveToCache(opts, bytes);
                    }
                    return result;
                } else {
                    result.bitmap = bitmap;
                    if (opts.saveToFile) {
                        byte[] bytes = toJpegBytes(opts.useRgb565 ? compressedBitmap : bitmap);
                        result.filePath = saveToCache(opts, bytes);
                    }
                    return result;
                }
            } else {
                return compressToTargetSize(bitmap, opts);
            }
        }

        /**
         * Binary-searches JPEG quality in steps rounded to multiples of ten so the encoded size
         * drops to about maxSizeKb, then builds the result from the last encoding left in
         * outputStream.
         */
        private CompressResult compressToTargetSize(Bitmap bitmap, CompressOptions opts) {
            ByteArrayOutputStream outputStream = null;
            try {
                outputStream = new ByteArrayOutputStream();
                Thread currentThread = Thread.currentThread();
                // Falls back to the decoded bitmap when no ARGB_8888 copy exists.
                Bitmap compressTarget = opts.useRgb565 && compressedBitmap != null ? compressedBitmap : bitmap;
                // Starts at quality 100; if that already fits, the first pass rounds (100 + 100) /
                // 2 to 100, which equals max, so the loop ends and keeps these bytes.
                compressTarget.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                int min = 0;
                int max = 100;
                int size = 100;
                int lastSize;
                /*
                 * 通过二分法来进行图片大小的处理
                 * */
                while (true) {
                    // Sizes are compared in whole KB by integer division. Example with a 200 KB
                    // limit: quality 100 gives 500 KB, so max stays 100 and size becomes 50; 50
                    // gives 150 KB, so min is 50 and size is roundToTen(75) = 80; 80 gives 250 KB,
                    // so max is 80 and size is roundToTen(65) = 70; 70 gives 190 KB,
                    // roundToTen(75) = 80 equals max, so the loop stops with min = 70 and keeps
                    // the quality-70 bytes.
                    if (!currentThread.isInterrupted() && size >= 10) {
                        if ((outputStream.toByteArray().length / 1024) > opts.maxSizeKb) {
                            lastSize = roundToTen((min + size) / 2);
                            // When the midpoint rounds back to the current quality the range
                            // cannot shrink further, so the image is re-encoded at min, the last
                            // quality that fit; if min is still 0, nothing fit and the method
                            // returns null below.
                            if (lastSize == size) {
                                outputStream.reset();
                                compressTarget.compress(Bitmap.CompressFormat.JPEG, min, outputStream);
                                break;
                            }
                            max = size;
                            size = lastSize;
                            outputStream.reset();
                            compressTarget.compress(Bitmap.CompressFormat.JPEG, size, outputStream);
                            continue;
                        }
                        if ((outputStream.toByteArray().length / 1024) < opts.maxSizeKb) {
                            lastSize = roundToTen((size + max) / 2);
                            if (lastSize != max) {
                                min = size;
                                size = lastSize;
                                outputStream.reset();
                                compressTarget.compress(Bitmap.CompressFormat.JPEG, size, outputStream);
                                continue;
                            }
                        }
                    }
                    // Reached when the size equals the limit exactly, when the next higher step
                    // would reach max, or when the thread is interrupted; the current quality
                    // becomes min.
                    min = size;
                    break;
                }
                // Interruption comes from cancel(true) in onActivityDestroyed; an interrupted
                // task, or a search that ended with min at 0, yields null.
                if (min > 0 && !currentThread.isInterrupted()) {
                    outputStream.flush();
                    outputStream.close();
                    return buildResult(bitmap, outputStream.toByteArray(), opts);
                } else {
                    outputStream.close();
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        /*
         * 保存到公用缓存文件夹
         * */
        private String saveToCache(CompressOptions options, byte[] bytes) {
            // Writes the bytes to a temporary .jpg in the bitmap_compress folder under the app
            // cache directory and returns its absolute path; it returns an empty string when
            // writing fails or the thread is interrupted, and deletes the partial file in both
            // cases.
            String filePath = "";
            InputStream is = null;
            OutputStream os = null;
            File file = null;
            try {
                File cacheDir = new File(options.context.getCacheDir(), CACHE_DIR_NAME);
                if (!cacheDir.exists()) {
                    cacheDir.mkdir();
                }
                // createTempFile adds generated characters after the timestamp prefix, so two
                // tasks in the same millisecond still get distinct files.
                file = File.createTempFile("compressed_" + System.currentTimeMillis() + "_", ".jpg", cacheDir);
                String absolutePath = file.getAbsolutePath();
                os = new FileOutputStream(file);
                is = new ByteArrayInputStream(bytes);
                byte[] buffer = new byte[1024];
                int len = -1;
                Thread thread = Thread.currentThread();
                // Checked on every 1 KB chunk so a cancelled task stops writing early.
                while ((len = is.read(buffer)) != -1 && !thread.isInterrupted()) {
                    os.write(buffer, 0, len);
                }
                if (thread.isInterrupted()) {
                    file.delete();
                } else {
                    filePath = absolutePath;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (file != null) {
                    file.delete();
                }
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return filePath;
        }

        private byte[] toJpegBytes(Bitmap bitmap) {
            // Encodes at full quality; called only on the path without a size limit.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bytes = bos.toByteArray();
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bytes;
        }

        private CompressResult buildResult(Bitmap bitmap, byte[] bytes, CompressOptions options) {
            // result.bitmap is the decoded bitmap, not a re-decode of the compressed bytes; only
            // base64 and the cache file reflect the chosen quality.
            CompressResult result = new CompressResult();
            result.bitmap = bitmap;
            // Captured from the bounds pass in decodeBitmap.
            result.mimeType = mimeType;
            if (options.compressToBase64) {
                result.base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
            }
            if (options.saveToFile) {
                result.filePath = saveToCache(options, bytes);
            }
            return result;
        }


        /**
         * Decodes in two passes: a bounds-only pass reads dimensions and MIME type and picks
         * inSampleSize, then a pixel pass runs; each pass reads the source anew through
         * decodeSource.
         */
        private Bitmap decodeBitmap(CompressOptions opts, CompressResult result) {
            try {
                int reqWidth = opts.maxWidth;
                int reqHeight = opts.maxHeight;
                boolean useRgb565 = opts.useRgb565;
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                decodeSource(opts, options);
                result.mimeType = mimeType = options.outMimeType;
                // A positive scale replaces maxWidth and maxHeight; for example 0.5 on a 4000x3000
                // image asks for 2000x1500.
                if (opts.scale > 0) {
                    reqWidth = (int) (options.outWidth * opts.scale);
                    reqHeight = (int) (options.outHeight * opts.scale);
                }
                // Without both target dimensions the image is decoded at full size.
                if (reqWidth > 0 && reqHeight > 0) {
                    options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
                }
                options.inJustDecodeBounds = false;
                if (opts.useRgb565 && (opts.compressToBase64 || opts.saveToFile)) {
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    compressedBitmap = decodeSource(opts, options);
                }
                options.inPreferredConfig = useRgb565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
                return decodeSource(opts, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Rounds both source-to-target ratios and keeps the smaller, the milder reduction.
         * Example: a 4000-wide, 3000-high image against 1000x1000 gives a height ratio of 3 and a
         * width ratio of 4, so inSampleSize is 3.
         */
        private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            int inSampleSize = 1;
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            if (outHeight > reqHeight || outWidth > reqWidth) {
                int widthRadio = Math.round((float) outHeight / reqHeight);
                int heightRadio = Math.round((float) outWidth / reqWidth);
                inSampleSize = widthRadio >= heightRadio ? heightRadio : widthRadio;
            }
            // A ratio that rounds to 0 falls back to 1, meaning no downsampling.
            return inSampleSize > 1 ? inSampleSize : 1;
        }

        private Bitmap decodeSampled(CompressOptions opts) {
            if (opts.maxSizeKb <= 0) {
                return null;
            }
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                decodeSource(opts, options);
                int size = options.outWidth * options.outHeight * (opts.useRgb565 ? 2 : 4);
                int maxSize = opts.maxSizeKb * 1024;
                int inSampleSize = 1;
                while ((size / (inSampleSize * inSampleSize)) > maxSize) {
                    inSampleSize++;
                }
                options.inSampleSize = inSampleSize;
                options.inJustDecodeBounds = false;
                if (opts.useRgb565 && (opts.compressToBase64 || opts.saveToFile)) {
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    compressedBitmap = decodeSource(opts, options);
                }
                options.inPreferredConfig = opts.useRgb565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
                return decodeSource(opts, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        private int roundToTen(int size) {
            // Rounds half up to a multiple of ten: 65 gives 70 and 44 gives 40.
            return ((size + 5) / 10) * 10;
        }

        private Bitmap decodeSource(CompressOptions opts, BitmapFactory.Options options) throws FileNotFoundException {
            // Source precedence is path, then uri, then inputStream. A Uri is reopened and closed
            // on each call; a supplied InputStream is reset before each pass, so it must support
            // reset, otherwise the exception is caught and null returned.
            if (!TextUtils.isEmpty(opts.path)) {
                return BitmapFactory.decodeFile(opts.path, options);
            } else if (opts.uri != null) {
                InputStream is = opts.context.getContentResolver().openInputStream(opts.uri);
                try {
                    return BitmapFactory.decodeStream(is, null, options);
                } finally {
                    closeStream(is);
                }
            } else if (opts.inputStream != null) {
                try {
                    opts.inputStream.reset();
                    return BitmapFactory.decodeStream(opts.inputStream, null, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * The task is released before notifying, so the map no longer holds it when the listener
         * runs; the listener is skipped once cancel was called.
         */
        @Override
        protected void onPostExecute(CompressResult result) {
            super.onPostExecute(result);
            releaseTask();
            if (!isCancelled() && listener != null) {
                listener.onCompressed(result);
            }
        }

        /**
         * Cancelled tasks only release their resources; the listener is never called for them.
         */
        @Override
        protected void onCancelled(CompressResult result) {
            super.onCancelled(result);
            releaseTask();
        }

        /**
         * Closes the caller-supplied stream and drops this task from its Activity's list, removing
         * the key once the list is empty.
         */
        private void releaseTask() {
            closeStream(inputStream);
            List<CompressTask> compressTasks = tasksByActivity.get(activityName);
            compressTasks.remove(this);
            if (compressTasks.isEmpty()) {
                tasksByActivity.remove(activityName);
            }
        }

        private void closeStream(InputStream is) {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the context in the options first, because the task constructor, decodeSource and
     * saveToCache read it from there.
     */
    private CompressTask createTask(Context context, CompressOptions options) {
        options.context = context;
        String activityName = ((Activity) context).getClass().getCanonicalName();
        List<CompressTask> tasks = tasksByActivity.get(activityName);
        if (tasks == null) {
            tasks = new ArrayList<>();
            tasksByActivity.put(activityName, tasks);
        }
        CompressTask task = new CompressTask(options);
        tasks.add(task);
        return task;
    }

    /**
     * Only an Activity is accepted because tasks are keyed by Activity class and cancelled when it
     * is destroyed; tasks run in parallel on AsyncTask.THREAD_POOL_EXECUTOR.
     */
    private void execute(Context context, CompressOptions options) {
        if (context instanceof Activity) {
            registerLifecycleCallbacks(context);
            createTask(context, options).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, options);
        } else {
            throw new IllegalStateException("必须是Activity实例");
        }
    }

    /**
     * A non-empty sourceList fans out into one task per element, each with its own copy of the
     * options and its own listener callback; otherwise the single source set on the options is
     * used.
     */
    public static void compress(Context context, CompressOptions options) {
        ImageCompressor compressor = getInstance();
        if (options.sourceList != null && !options.sourceList.isEmpty()) {
            List sourceList = options.sourceList;
            /*
             * 集合优先
             * */
            options.sourceList = null;
            // The caller's options object loses its sourceList at this point. Since the builder
            // allows only one source kind, an element that is not a String, Uri or InputStream
            // leaves its copy with no source, so that callback receives null.
            for (Object source : sourceList) {
                CompressOptions opts = options.copy();
                if (source instanceof String) {
                    opts.path = (String) source;
                } else if (source instanceof Uri) {
                    opts.uri = (Uri) source;
                } else if (source instanceof InputStream) {
                    opts.inputStream = (InputStream) source;
                }
                compressor.execute(context, opts);
            }
        } else {
            compressor.execute(context, options);
        }
    }

    /**
     * Double-checked locking; volatile on instance makes the constructed object visible to other
     * threads.
     */
    private static ImageCompressor getInstance() {
        if (instance == null) {
            synchronized (ImageCompressor.class) {
                if (instance == null) {
                    instance = new ImageCompressor();
                }
            }
        }
        return instance;
    }

    /**
     * Settings produced by Builder; createTask fills in context and compress consumes sourceList.
     */
    public static class CompressOptions {
        private int maxWidth;
        private int maxHeight;
        private Context context;
        private OnCompressListener listener;
        private String path;
        private Uri uri;
        /**
         * Zero or less disables the quality search.
         */
        private int maxSizeKb;
        private InputStream inputStream;
        /**
         * Fraction of the source dimensions; when positive it overrides maxWidth and maxHeight in
         * decodeBitmap.
         */
        private float scale;
        private boolean useRgb565;
        private boolean compressToBase64;
        private List sourceList;
        private boolean saveToFile;

        public static class Builder {
            private OnCompressListener listener;
            private String path;
            private Uri uri;
            private int maxSizeKb;
            private InputStream inputStream;
            private float scale;
            private boolean useRgb565;
            private boolean inputStreamFlag;
            private List sourceList;
            private boolean sourceSet;
            private int maxWidth;
            private int maxHeight;
            private boolean saveToFileFlag;

            /**
             * Makes path, uri, inputStream and sourceList mutually exclusive; a second source call
             * on one builder throws IllegalAccessError.
             */
            private void checkSourceOnce() {
                if (sourceSet) {
                    throw new IllegalAccessError("source invoke only once");
                }
                sourceSet = true;
            }

            private void validate() {
                if (listener == null) {
                    throw new IllegalStateException("callBack should not be null");
                }
                // Scale and a complete width/height pair cannot both be set; a scale with only one
                // dimension passes, and scale then wins in decodeBitmap.
                if (scale > 0 && maxWidth > 0 && maxHeight > 0) {
                    throw new IllegalStateException("percent or absolute choice one");
                }
            }

            public CompressOptions build() {
                validate();
                CompressOptions options = new CompressOptions();
                options.listener = this.listener;
                options.path = this.path;
                options.uri = this.uri;
                options.inputStream = this.inputStream;
                options.sourceList = this.sourceList;
                options.maxSizeKb = maxSizeKb;
                options.useRgb565 = useRgb565;
                options.maxWidth = maxWidth;
                options.maxHeight = maxHeight;
                options.scale = scale;
                // The compressToBase64 setting is held in the builder under inputStreamFlag.
                options.compressToBase64 = inputStreamFlag;
                options.saveToFile = saveToFileFlag;
                return options;
            }

            public Builder setListener(OnCompressListener listener) {
                this.listener = listener;
                return this;
            }

            public Builder useRgb565(boolean use) {
                this.useRgb565 = use;
                return this;
            }

            public Builder saveToFile(boolean save) {
                this.saveToFileFlag = save;
                return this;
            }

            public Builder scale(@FloatRange(from = 0, to = 1) float scale) {
                this.scale = scale;
                return this;
            }

            public Builder maxSizeKb(@IntRange(from = 0) int maxSizeKb) {
                this.maxSizeKb = maxSizeKb;
                return this;
            }

            public Builder uri(Uri uri) {
                checkSourceOnce();
                this.uri = uri;
                return this;
            }

            public Builder inputStream(InputStream inputStream) {
                checkSourceOnce();
                this.inputStream = inputStream;
                return this;
            }

            public Builder path(String path) {
                checkSourceOnce();
                this.path = path;
                return this;
            }

            public Builder sourceList(List srcList) {
                checkSourceOnce();
                // Only the first element's type is checked; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                Object item = srcList.get(0);
                if (!(item instanceof String)
                        && !(item instanceof Uri)
                        && !(item instanceof InputStream)
                ) {
                    throw new IllegalArgumentException("element data type exception");
                }
                this.sourceList = srcList;
                return this;
            }

            public Builder compressToBase64(boolean compress) {
                this.inputStreamFlag = compress;
                return this;
            }

            public Builder setMaxDimensions(@IntRange(from = 0) int maxWidth, @IntRange(from = 0) int maxHeight) {
                this.maxWidth = maxWidth;
                this.maxHeight = maxHeight;
                return this;
            }
        }

        /**
         * Copies everything except context and sourceList; compress sets the source per element
         * and createTask sets the context.
         */
        private CompressOptions copy() {
            CompressOptions options = new CompressOptions();
            options.path = this.path;
            options.uri = uri;
            options.inputStream = this.inputStream;
            options.maxSizeKb = this.maxSizeKb;
            options.maxWidth = maxWidth;
            options.maxHeight = maxHeight;
            options.scale = this.scale;
            options.useRgb565 = this.useRgb565;
            options.compressToBase64 = compressToBase64;
            options.saveToFile = this.saveToFile;
            options.listener = this.listener;
            return options;
        }
    }

    public interface OnCompressListener {
        void onCompressed(@Nullable CompressResult result);
    }

    /**
     * Registers on the Application so that the destruction of any Activity is observed.
     */
    private void registerLifecycleCallbacks(Context context) {
        if (callbacksRegistered) {
            return;
        }
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // cancel(true) interrupts the worker, which the quality loop and file copy both
                // check; tasks leave the map later through onCancelled and releaseTask, so the
                // list is not changed during this loop.
                String activityName = activity.getClass().getCanonicalName();
                List<CompressTask> tasks = tasksByActivity.get(activityName);
                if (tasks == null) {
                    return;
                }
                for (CompressTask task : tasks) {
                    task.cancel(true);
                }
            }
        });
        callbacksRegistered = true;
    }

    /**
     * filePath stays null when saving was not requested and is empty when saving failed; base64
     * has no line breaks because of Base64.NO_WRAP.
     */
    public static class CompressResult {
        public Bitmap bitmap;
        public String base64;
        public String filePath;
        public String mimeType;
    }
}
