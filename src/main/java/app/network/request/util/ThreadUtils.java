/*
 * Queues each runnable on the main looper through one shared Handler, and post returns without
 * waiting for it to run.
 */
package app.network.request.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands results to the main thread.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
