/*
 * Static helpers for the player: null-tolerant view lookup, full screen on or off for several
 * hosts at once, setting text only when it changes, turning milliseconds into clock text, a
 * main-thread check and the state of the active network. The three network checks share one lookup
 * of the active network. Each returns false when the context, the connectivity service or the
 * active network is missing or not connected.
 */
package com.obribex.player.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obribex.player.PlayerHost;

import java.util.Locale;

/**
 * Helpers of the player library: views, time text and network state.
 */
public class PlayerUtils {

    private PlayerUtils() {
    }

    public static View findView(View root, int id) {
        // A null root gives null instead of throwing, so callers can pass a view that isn't
        // inflated yet.
        return root != null ? root.findViewById(id) : null;
    }

    /**
     * Shows (setFullScreen(true)) or hides every non-null host.
     */
    public static void setHostsVisibility(boolean visible, PlayerHost... hosts) {
        if (hosts == null) return;
        for (PlayerHost host : hosts) {
            if (host != null) {
                host.setFullScreen(visible);
            }
        }
    }

    /**
     * Sets the text only when it differs, so unchanged ticks don't relayout.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null && !TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    /**
     * @return "mm:ss", or "h:mm:ss" from one hour on; negative or unknown times give "00:00"
     */
    public static String formatTime(long ms) {
        if (ms < 0) ms = 0;
        // Adding 500 rounds to the nearest second: 59,500 ms gives 60 s, shown as "01:00", while
        // 59,499 ms gives "00:59".
        long totalSeconds = (ms + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours are never wrapped, so 90,000 s (25 h) shows as "25:00:00".
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static boolean isMainThread() {
        // Compares the calling thread's looper with the main one; a thread without a looper gets
        // null and so counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifiNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
